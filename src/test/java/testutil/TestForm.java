package testutil;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** A screen that records the events its components dispatch. */
public class TestForm extends Form {
  /** Each event as {eventName, args...}. */
  public final List<Object[]> events = new ArrayList<>();

  public static TestForm create() {
    // setup() takes the activity through create, start and resume before components are attached.
    return Robolectric.buildActivity(TestForm.class).setup().get();
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    // Stored as {eventName, args...}, with the arguments copied into a new array.
    Object[] event = new Object[args.length + 1];
    event[0] = eventName;
    System.arraycopy(args, 0, event, 1, args.length);
    events.add(event);
    // Every event counts as handled.
    return true;
  }

  /** The arguments of the last event of that name, or null. */
  public Object[] last(String eventName) {
    // The search runs newest first, so repeated events return the latest arguments.
    for (int i = events.size() - 1; i >= 0; i--) {
      if (events.get(i)[0].equals(eventName)) {
        Object[] event = events.get(i);
        Object[] args = new Object[event.length - 1];
        System.arraycopy(event, 1, args, 0, args.length);
        return args;
      }
    }
    return null;
  }

  /**
   * Runs the main looper (its clock too) until done holds, for about ten seconds at most, while
   * background work posts to it; returns whether done came to hold.
   */
  public boolean until(BooleanSupplier done) throws InterruptedException {
    // 200 rounds of a 25 ms looper idle plus a 25 ms real sleep add up to about ten seconds.
    // idleFor moves the looper clock so delayed posts run, and the sleep gives background threads
    // real time.
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
      if (done.getAsBoolean()) {
        return true;
      }
      Thread.sleep(25);
    }
    return false;
  }

  /** Runs the main looper until an event of that name arrives; its arguments, or null. */
  public Object[] await(String eventName) throws InterruptedException {
    // The timeout result is ignored here, so a missing event shows up as null.
    until(() -> last(eventName) != null);
    return last(eventName);
  }
}
