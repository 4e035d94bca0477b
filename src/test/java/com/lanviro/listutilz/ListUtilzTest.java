/*
 * Robolectric tests for the ListUtilz list blocks, run against a TestForm that records dispatched
 * events, so event-raising methods such as FilterList are checked through form.last. Each test
 * builds YailLists with the list helper and checks either return values or event arguments.
 * Together they pin down ordering rules, one-based indices, clamping, and the error results or
 * exceptions on bad input.
 */
package com.lanviro.listutilz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.util.YailList;
import gnu.math.IntNum;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
public class ListUtilzTest {
  private TestForm form;
  private ListUtilz lists;

  /**
   * A varargs wrapper around YailList.makeList, so expected values read like literals.
   */
  private static YailList list(Object... items) {
    return YailList.makeList(items);
  }

  /**
   * A fresh form for each test, so events from one test never show up in another test's form.last.
   */
  @Before
  public void setUp() {
    form = TestForm.create();
    lists = new ListUtilz(form);
  }

  @Test
  public void compareListsNeedsSameItemsInSameOrder() {
    assertTrue(lists.CompareLists(list("a", "b"), list("a", "b")));
    assertFalse(lists.CompareLists(list("a", "b"), list("b", "a")));
    assertFalse(lists.CompareLists(list("a"), list("a", "b")));
  }

  @Test
  public void filterListFiresListFiltered() {
    // With the flag false, matching ignores case: "AP" matches "Apple" and "grape" but not
    // "banana". With true, "Ap" matches only "Apple".
    lists.FilterList(list("Apple", "banana", "grape"), "AP", false);
    assertEquals(list("Apple", "grape"), form.last("ListFiltered")[0]);
    lists.FilterList(list("Apple", "banana", "grape"), "Ap", true);
    assertEquals(list("Apple"), form.last("ListFiltered")[0]);
    // GetFilteredList returns the filtered list directly instead of raising ListFiltered.
    assertEquals(list("grape"), lists.GetFilteredList(list("Apple", "grape"), "gr", true));
  }

  @Test
  public void distinctAndDuplicates() {
    YailList items = list("a", "b", "a", "a", "b", "c");
    // Distinct keeps first-seen order. Duplicates lists each repeated value once, even "a", which
    // occurs three times.
    assertEquals(list("a", "b", "c"), lists.GetDistinctList(items));
    assertEquals(list("a", "b"), lists.GetDuplicateItems(items));
  }

  @Test
  public void lastItemAndOccurrences() {
    YailList items = list("a", "b", "a");
    assertEquals("a", lists.GetLastItem(items));
    assertEquals(2, lists.GetListOccurrences(items, "a"));
    // Indices are one-based: "a" sits at positions 1 and 3.
    assertEquals(list(1, 3), lists.GetListOccurrencesIndex(items, "a"));
  }

  @Test
  public void oneToNAndShuffledOneToN() {
    assertEquals(Arrays.asList(1, 2, 3, 4), lists.GetList1toN(4));
    assertTrue(lists.GetList1toN(0).isEmpty());
    List<Integer> random = lists.GetRandomList1toN(6);
    // Shuffled order can't be asserted, so the result is compared as a set and its size is checked
    // to rule out repeats.
    assertEquals(new HashSet<>(lists.GetList1toN(6)), new HashSet<>(random));
    assertEquals(6, random.size());
  }

  @Test
  public void combinationsAndPermutations() {
    // Pairs from three items come back in lexicographic order; asking for more items than the list
    // holds gives no combinations.
    assertEquals(list(list(1, 2), list(1, 3), list(2, 3)),
        lists.GetListCombinations(list(1, 2, 3), 2));
    assertEquals(0, lists.GetListCombinations(list(1, 2), 3).size());
    YailList permutations = lists.GetListPermutations(list(1, 2, 3));
    // Three items have 3! = 6 permutations, and the set check rules out repeats.
    assertEquals(6, permutations.size());
    assertEquals(6, new HashSet<>(permutations).size());
  }

  @Test
  public void intersectionAndUnion() {
    YailList lol = list(list("a", "b", "c"), list("c", "a", "d"));
    // Intersection is compared as a set, since its order isn't asserted; union keeps first-seen
    // order across the sublists.
    assertEquals(new HashSet<>(list("a", "c")), new HashSet<>(lists.GetListIntersection(lol)));
    assertEquals(list("a", "b", "c", "d"), lists.GetListUnion(lol));
    // An empty list of lists gives an empty intersection rather than an error.
    assertEquals(0, lists.GetListIntersection(list()).size());
  }

  @Test
  public void sliceClampsAndRemoveIsOneBasedInclusive() {
    YailList items = list("a", "b", "c", "d", "e");
    // (1, 3) picks "b" and "c". Bounds beyond either end clamp to the whole list, and a start
    // after the end gives an empty slice.
    assertEquals(list("b", "c"), lists.GetListSlice(items, 1, 3));
    assertEquals(items, lists.GetListSlice(items, -2, 9));
    assertEquals(0, lists.GetListSlice(items, 3, 2).size());
    // Removal is one-based and inclusive: 2 through 3 drops "b" and "c".
    assertEquals(list("a", "d", "e"), lists.RemoveItems(items, 2, 3));
  }

  @Test
  public void removeItemsOnBadRangeReturnsMessage() {
    YailList items = list("a", "b", "c");
    // An index of 0, an end past the size, and a start after the end each return this one-item
    // message list instead of throwing.
    assertEquals(list("Invalid index range"), lists.RemoveItems(items, 0, 2));
    assertEquals(list("Invalid index range"), lists.RemoveItems(items, 2, 4));
    assertEquals(list("Invalid index range"), lists.RemoveItems(items, 3, 2));
  }

  @Test
  public void minAndMaxAcceptIntegersAndIntNums() {
    // Mixes Java Integers with a Kawa IntNum to check that both count as whole numbers.
    YailList numbers = list(4, IntNum.make(-7), 11);
    assertEquals(-7, lists.GetMinimumNumber(numbers));
    assertEquals(11, lists.GetMaximumNumber(numbers));
  }

  @Test
  public void minMaxAndLastItemErrorPaths() {
    // A double, a string and an empty list are each rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> lists.GetMinimumNumber(list(1, 2.5)));
    assertThrows(IllegalArgumentException.class, () -> lists.GetMaximumNumber(list("x")));
    assertThrows(IllegalArgumentException.class, () -> lists.GetMaximumNumber(list()));
    assertThrows(IllegalArgumentException.class, () -> lists.GetLastItem(list()));
  }

  @Test
  public void reverseShuffleAndSorts() {
    assertEquals(Arrays.asList("c", "b", "a"), lists.ReverseList(Arrays.asList("a", "b", "c")));
    YailList shuffled = lists.ShuffleList(list(1, 2, 3, 4));
    assertEquals(new HashSet<>(list(1, 2, 3, 4)), new HashSet<>(shuffled));
    // Non-integers such as "x" are dropped from the result rather than failing the sort.
    assertEquals(Arrays.asList(-5, -1, 0, 3), lists.SortIntegers(list(3, -1, "x", 0, -5)));
    // Numbers sort by value (5, 12, 100); with the flag true, strings ignore case, and with false,
    // uppercase "Banana" comes before "apple".
    assertEquals(Arrays.asList(5, 12, 100), lists.SortListAtoZ(Arrays.asList(100, 5, 12), false));
    assertEquals(Arrays.asList("apple", "Banana"),
        lists.SortListAtoZ(Arrays.asList("Banana", "apple"), true));
    assertEquals(Arrays.asList("Banana", "apple"),
        lists.SortListAtoZ(Arrays.asList("apple", "Banana"), false));
    // Sorted by numeric value, not as text; the non-string 7 is left out of the result.
    assertEquals(Arrays.asList("-10", "-2", "3", "20"),
        lists.SortStringIntegers(list("20", "-10", "3", "-2", 7)));
  }

  @Test
  public void listToJsonStoresStrings() throws Exception {
    // Each item is stored as a string, so the number 1 comes back as "1".
    JSONArray json = new JSONArray(lists.ListToJSON(list(1, "a")));
    assertEquals("1", json.get(0));
    assertEquals("a", json.get(1));
  }
}
