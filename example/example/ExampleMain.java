package example;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the example screen under Robolectric, the Android host here. */
public final class ExampleMain {
  private ExampleMain() {
  }

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(ExampleRun.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    // Exit status 0 only when every test passed, so a calling script can tell failure apart.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
