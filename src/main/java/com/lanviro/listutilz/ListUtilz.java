/*
 * Exposes list operations as App Inventor blocks: comparing, filtering, deduplicating, set
 * operations, slicing, removal, sorting, shuffling, JSON conversion, and building combinations and
 * permutations. Most methods copy the YailList items into a Java list, work on that copy and wrap
 * the result with YailList.makeList; a few return plain Java lists instead. The class declares no
 * fields, so calls are independent and may come in any order. FilterList hands its result to the
 * ListFiltered event, while the other functions return directly. Private helpers convert integer
 * values and recursively build combinations and permutations.
 */
package com.lanviro.listutilz;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

@DesignerComponent(version = 1,
        category = ComponentCategory.EXTENSION,
        description = "Powerful list utilities extension to work with lists with multiple functions. Developed by Northwind Apps.",
        nonVisible = true,
        iconName = "https://static.example/icons/l.png")

        @SimpleObject(external = true)

public class ListUtilz extends AndroidNonvisibleComponent {

    /**
     * Registers with the form of the given container through the superclass; the component keeps
     * no state of its own.
     */
    public ListUtilz(ComponentContainer container) {
        super(container.$form());
    }

    @SimpleFunction(description = "Compares two given lists and returns true if they match, false otherwise.")
    public boolean CompareLists(YailList list1, YailList list2) {
        // Lists of different lengths never match, and this check also keeps the index loop inside
        // list2.
        if (list1.size() != list2.size()) {
            return false; // Lists are not of equal size
        }
        for (int i = 0; i < list1.size(); i++) {
            // Items are compared with equals at the same position, so order matters: [a, b]
            // against [b, a] gives false.
            if (!list1.getObject(i).equals(list2.getObject(i))) {
                return false; // Items at the same index do not match
            }
        }
        return true; // Lists match
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control and return filtered list in ListFiltered event.")
    public void FilterList(YailList list, String keyword, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();
            // Items are matched on their toString text, and without case sensitivity both sides
            // are lowercased first. An empty keyword is contained in every string, so then every
            // item passes.
            if ((caseSensitive && itemString.contains(keyword)) || (!caseSensitive && itemString.toLowerCase().contains(keyword.toLowerCase()))) {
                filteredList.add(item);
            }
        }
        // The result goes out through the ListFiltered event instead of a return value;
        // GetFilteredList applies the same test and returns the list.
        ListFiltered(YailList.makeList(filteredList));
    }

    @SimpleFunction(description = "Returns a new list containing the distinct (unique) elements from the given list.")
    public YailList GetDistinctList(YailList list) {
        List<Object> distinctList = new ArrayList<>();
        for (Object item : list.toArray()) {
            // contains uses equals, so the first occurrence of each value is kept and later copies
            // are dropped, preserving order: [b, a, b] gives [b, a].
            if (!distinctList.contains(item)) {
                distinctList.add(item);
            }
        }
        return YailList.makeList(distinctList);
    }

    @SimpleFunction(description = "Finds duplicates in a given list and returns a new list containing only the duplicate items.")
    public YailList GetDuplicateItems(YailList list) {
        // Convert YailList to a Java List
        List<Object> jList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            jList.add(list.getObject(i));
        }

        // Use HashMap to store occurrences
        Map<Object, Integer> itemCount = new HashMap<>();
        List<Object> duplicateItems = new ArrayList<>();

        // Iterate through the list to count occurrences
        for (Object item : jList) {
            // count is how often the item was seen before this one. Adding only when it is 1 lists
            // each repeated value once, in the order of its second occurrence: [a, b, a, a, b]
            // gives [a, b].
            int count = itemCount.getOrDefault(item, 0);
            if (count == 1) {
                // Add to duplicateItems if it's found the second time
                duplicateItems.add(item);
            }
            itemCount.put(item, count + 1);
        }

        // Convert the list of duplicates back to a YailList and return it
        return YailList.makeList(duplicateItems);
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control.")
    public YailList GetFilteredList(YailList list, String keyword, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();
            if ((caseSensitive && itemString.contains(keyword)) || (!caseSensitive && itemString.toLowerCase().contains(keyword.toLowerCase()))) {
                filteredList.add(item);
            }
        }
        return YailList.makeList(filteredList);
    }

    @SimpleFunction(description = "Get last item from the given list.")
    public Object GetLastItem(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        // getObject is indexed from 0 here, so size - 1 is the last item.
        return list.getObject(list.size() - 1);
    }

    @SimpleFunction(description = "Get integer list from 1 to N in increasing order.")
    public List<Integer> GetList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        // For n of 0 or less the loop does not run and the list is empty; n = 3 gives [1, 2, 3].
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }
        return list;
    }

    @SimpleFunction(description = "Returns a list of possible combinations of elements from the given list and combination size.")
    public YailList GetListCombinations(YailList list, int length) {
        Object[] elements = list.toArray();
        // Combinations keep the input order and ignore element order: [a, b, c] with length 2
        // gives [a, b], [a, c], [b, c]. A length larger than the list gives none, and a length of
        // 0 gives one empty combination.
        List<List<Object>> combinationList = generateCombinations(elements, length);
        List<YailList> combinationsList = new ArrayList<>();
        for (List<Object> combination : combinationList) {
            combinationsList.add(YailList.makeList(combination));
        }
        return YailList.makeList(combinationsList);
    }

    @SimpleFunction(description = "Returns a new list containing the intersection of multiple lists.")
    public YailList GetListIntersection(YailList lists) {
        List<Set<Object>> setList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // Every element of lists must itself be a list; anything else fails this cast.
            YailList yailList = (YailList) lists.getObject(i);
            Set<Object> set = new HashSet<>();
            for (int j = 0; j < yailList.size(); j++) {
                set.add(yailList.getObject(j));
            }
            setList.add(set);
        }

        if (setList.isEmpty()) {
            return YailList.makeEmptyList();
        }

        // Starting from a copy of the first set leaves setList's sets unchanged while retainAll
        // narrows the copy by each later set.
        Set<Object> intersection = new HashSet<>(setList.get(0));

        for (int i = 1; i < setList.size(); i++) {
            intersection.retainAll(setList.get(i));
        }

        // Because sets are used, duplicates collapse and the result follows HashSet iteration
        // order, not input order: [[1, 2, 2, 3], [2, 3, 4]] gives 2 and 3 in some order.
        return YailList.makeList(intersection.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Returns the number of occurrences (duplicates) of an item in given list.")
    public int GetListOccurrences(YailList list, Object item) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(item)) {
                count++;
            }
        }
        return count;
    }

    @SimpleFunction(description = "Returns a list of indices at which the given item occurs in the list.")
    public YailList GetListOccurrencesIndex(YailList list, Object item) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(item)) {
                // Indices are stored from 1, so [x, y, x] searched for x gives [1, 3].
                indices.add(i + 1);
            }
        }
        return YailList.makeList(indices.toArray());
    }

    @SimpleFunction(description = "Returns a list of all permutations of the given list.")
    public YailList GetListPermutations(YailList list) {
        Object[] elements = list.toArray();
        // The helper reorders this array in place while it works; n items give n! lists, so [a, b,
        // c] gives 6.
        List<List<Object>> permutationList = generatePermutations(elements);
        List<YailList> permutationsList = new ArrayList<>();
        for (List<Object> permutation : permutationList) {
            permutationsList.add(YailList.makeList(permutation));
        }
        return YailList.makeList(permutationsList);
    }

    @SimpleFunction(description = "Returns a slice of the given list from the start index (inclusive) to the end index (exclusive).")
    public YailList GetListSlice(YailList list, int startIndex, int endIndex) {
        int size = list.size();

        // Clamp indices to the list bounds
        int start = Math.max(0, Math.min(startIndex, size));
        int end = Math.max(0, Math.min(endIndex, size));

        List<Object> slicedList = new ArrayList<>();
        // Indices here are 0-based. After clamping to 0..size, a start at or past end gives an
        // empty list. With 5 items, (-2, 9) becomes 0..5, the whole list, and (1, 3) gives the
        // second and third items.
        for (int i = start; i < end; i++) {
            slicedList.add(list.getObject(i));
        }
        return YailList.makeList(slicedList);
    }

    @SimpleFunction(description = "Returns a new list containing the union of multiple lists (combines the elements from all input lists, removing any duplicates).")
    public YailList GetListUnion(YailList listOfLists) {
        List<Object> uniqueItems = new ArrayList<>();
        // Items are scanned list by list, so the union keeps the order in which each value first
        // appears. A value repeated within one list is also kept once: [[a, b, a], [b, c]] gives
        // [a, b, c].
        for (int i = 0; i < listOfLists.size(); i++) {
            YailList yailList = (YailList) listOfLists.getObject(i);
            for (int j = 0; j < yailList.size(); j++) {
                Object item = yailList.getObject(j);
                if (!uniqueItems.contains(item)) { // This is where we check for duplicates
                    uniqueItems.add(item); // Only unique items are added
                }
            }
        }
        return YailList.makeList(uniqueItems.toArray());
    }

    @SimpleFunction(description = "Get maximum number from the given integer list.")
    public int GetMaximumNumber(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        // The first item seeds the maximum, which is why the empty list is rejected above.
        // GetIntValue throws on any item that is not an Integer or IntNum.
        int maxNumber = GetIntValue(list.getObject(0));
        for (int i = 1; i < list.size(); i++) {
            int currentNumber = GetIntValue(list.getObject(i));
            if (currentNumber > maxNumber) {
                maxNumber = currentNumber;
            }
        }
        return maxNumber;
    }

    @SimpleFunction(description = "Get minimum number from the given integer list.")
    public int GetMinimumNumber(YailList list) {
        if (list.size() == 0) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        // Same scan as GetMaximumNumber with the comparison reversed: [4, -2, 7] gives -2.
        int minNumber = GetIntValue(list.getObject(0));
        for (int i = 1; i < list.size(); i++) {
            int currentNumber = GetIntValue(list.getObject(i));
            if (currentNumber < minNumber) {
                minNumber = currentNumber;
            }
        }
        return minNumber;
    }

    @SimpleFunction(description = "Get integer list from 1 to N in random order.")
    public List<Integer> GetRandomList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }
        // Collections.shuffle uses its own default source of randomness, so each call may give a
        // different order.
        Collections.shuffle(list);
        return list;
    }

    /**
     * Raised by FilterList; dispatching hands filteredList to the blocks that handle ListFiltered.
     */
    @SimpleEvent(description = "Event triggered when a list is filtered.")
    public void ListFiltered(YailList filteredList) {
        // Dispatch the event with the filtered list
        EventDispatcher.dispatchEvent(this, "ListFiltered", filteredList);
    }

    @SimpleFunction(description = "Converts a given list to a JSON string.")
    public String ListToJSON(YailList list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            // Each item goes in as its toString text, so numbers become JSON strings: [1, 2] gives
            // ["1","2"], and a nested list is stored as its text form.
            jsonArray.put("" + list.getObject(i).toString()); // Add each item to the JSON array
        }
        return jsonArray.toString(); // Convert the JSON array to a string
    }

    @SimpleFunction(description = "Removes items from the given list within the specified range and returns the modified list.")
    public YailList RemoveItems(YailList list, int start, int end) {
        // Start and end are 1-based and inclusive. A null list, a start below 1, an end past the
        // size, or a start after end returns a one-item list holding a message instead of
        // throwing.
        if (list == null || start <= 0 || end > list.size() || start > end) {
            List<Object> modList = new ArrayList<>();
            modList.add("Invalid index range");
            return YailList.makeList(modList);
        }

        // Convert YailList to a Java List
        List<Object> modifiedList = new ArrayList<>(list.size());
        // The items are copied so the input list itself is not modified.
        for (Object item : list.toArray()) {
            modifiedList.add(item);
        }

        // Adjust start and end indices (since YailList starts from 1)
        start--;
        end--;

        // Remove items from start to end (inclusive)
        if (start < modifiedList.size() && end < modifiedList.size()) {
            // Removal runs from end down to start so the positions still to be removed do not
            // shift: [a, b, c, d] with 2 and 3 removes indices 2 then 1, giving [a, d].
            for (int i = end; i >= start; i--) {
                modifiedList.remove(i);
            }
            // Convert the modified list back to a YailList
            return YailList.makeList(modifiedList);
        } else {
            List<Object> errorList = new ArrayList<>();
            errorList.add("Index out of range");
            return YailList.makeList(errorList);
        }
    }

    @SimpleFunction(description = "Reverses a given list.")
    public List<String> ReverseList(List<String> list) {
        // Reversing a copy leaves the caller's list in its original order.
        List<String> reversedList = new ArrayList<>(list);
        Collections.reverse(reversedList);
        return reversedList;
    }

    @SimpleFunction(description = "Returns a new list with the elements randomly shuffled.")
    public YailList ShuffleList(YailList list) {
        // Convert YailList to a Java List
        List<Object> javaList = new ArrayList<>();
        // Items are copied first so Collections.shuffle reorders only the new list.
        for (int i = 0; i < list.size(); i++) {
            javaList.add(list.getObject(i));
        }

        // Shuffle the Java List
        Collections.shuffle(javaList);

        // Convert the shuffled Java List back to YailList
        return YailList.makeList(javaList.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Sorts a given list of integers with negative values first in ascending order.")
    public List<Integer> SortIntegers(YailList list) {
        List<Integer> integers = new ArrayList<>();

        // Extract integers from YailList
        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            // Only Number items are kept. intValue truncates fractions, so 2.7 becomes 2, and
            // strings or other values are dropped.
            if (item instanceof Number) {
                integers.add(((Number) item).intValue());
            }
        }

        // Sort integers with negative values first
        Collections.sort(integers, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                int signA = Integer.signum(a);
                int signB = Integer.signum(b);
                // Signs put negatives before zero before positives, and within one sign the plain
                // difference sorts ascending: [5, -1, 0, -3] gives [-3, -1, 0, 5].
                if (signA != signB) {
                    return signA - signB; // Negative comes first
                }
                return a - b; // Numerical order
            }
        });

        return integers;
    }

    @SimpleFunction(description = "Sorts a given list alphabetically.")
    public List<Object> SortListAtoZ(List<Object> list, boolean ignoreCase) {
        List<Object> sortedList = new ArrayList<>(list);
        Collections.sort(sortedList, new Comparator<Object>() {
            // Integers compare by the length of their decimal text first, then by value: 9 comes
            // before 10, and 20 before 100. A minus sign counts toward the length, so -5 (two
            // characters) follows 7.
            private int compareIntegers(Integer a, Integer b) {
                int lengthA = String.valueOf(a).length();
                int lengthB = String.valueOf(b).length();
                if (lengthA == lengthB) {
                    return a - b;
                }
                return lengthA - lengthB;
            }

            @Override
            public int compare(Object obj1, Object obj2) {
                // The length rule is used only when both items are Integer objects. Any other
                // pair, including an Integer against a string, compares as text, where "10" sorts
                // before "9".
                if (obj1 instanceof Integer && obj2 instanceof Integer) {
                    return compareIntegers((Integer) obj1, (Integer) obj2);
                }
                String s1 = obj1.toString();
                String s2 = obj2.toString();
                return ignoreCase ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2);
            }
        });
        return sortedList;
    }



    @SimpleFunction(description = "Sorts integers within given list of strings with negative values first in ascending order.")
    public List<String> SortStringIntegers(YailList s) {
        List<String> strings = new ArrayList<>();

        // Extract strings from YailList
        for (int i = 0; i < s.size(); i++) {
            Object item = s.getObject(i);
            // Only String items are kept; numbers and other objects are dropped before sorting.
            if (item instanceof String) {
                strings.add((String) item);
            }
        }

        // Sort strings with negative values first
        Collections.sort(strings, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Strings starting with a minus sign sort ahead of all others, and within each
                // group the digits stripped out of the text decide the order.
                int signA = getSign(a);
                int signB = getSign(b);
                if (signA != signB) {
                    return signA - signB; // Negative comes first
                }
                if (signA == 0) {
                    return a.compareTo(b); // Alphabetical order
                }
                // Both strings share a sign here, so multiplying by it reverses the order among
                // negatives: "-10" and "-2" give -1 × (10 - 2) = -8, putting "-10" first, while
                // "10" and "2" give 8, putting "2" first.
                return signA * (extractNumericValue(a) - extractNumericValue(b)); // Numerical order
            }

            // Returns -1 for strings starting with a minus sign, otherwise 1
            private int getSign(String s) {
                return s.startsWith("-") ? -1 : 1;
            }

            // Extracts the numeric value from a string
            private int extractNumericValue(String s) {
                try {
                    // All non-digits are stripped, so "a1b2" gives 12 and "-10" gives 10; the
                    // comparator applies the sign. No digits, or a value beyond int, gives 0.
                    return Integer.parseInt(s.replaceAll("\\D", ""));
                } catch (NumberFormatException e) {
                    return 0; // Non-numeric values are treated as 0
                }
            }
        });

        return strings;
    }

    private int GetIntValue(Object obj) {
        // Accepts Integer and gnu.math IntNum values; any other type, such as a decimal or a
        // string, throws.
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof IntNum) {
            return ((IntNum) obj).intValue();
        } else {
            throw new IllegalArgumentException("Invalid value type in the list.");
        }
    }

    private List<List<Object>> generateCombinations(Object[] elements, int length) {
        List<List<Object>> combinations = new ArrayList<>();
        generateCombinationsHelper(elements, length, 0, new ArrayList<>(), combinations);
        return combinations;
    }

    private void generateCombinationsHelper(Object[] elements, int length, int start, List<Object> current, List<List<Object>> combinations) {
        // When no more picks are needed, a copy of current is recorded, since current keeps
        // changing as the recursion backtracks.
        if (length == 0) {
            combinations.add(new ArrayList<>(current));
            return;
        }
        // The upper bound leaves room for the remaining length - 1 picks after i: with 4 elements
        // and length 2, i stops at 2. Each pick is removed after its recursive call so current can
        // be reused.
        for (int i = start; i <= elements.length - length; i++) {
            current.add(elements[i]);
            generateCombinationsHelper(elements, length - 1, i + 1, current, combinations);
            current.remove(current.size() - 1);
        }
    }

    private List<List<Object>> generatePermutations(Object[] elements) {
        List<List<Object>> permutations = new ArrayList<>();
        // An empty array gives no permutations, because n = 0 matches neither the base case nor
        // the loop.
        generatePermutationsHelper(elements, elements.length, permutations);
        return permutations;
    }

    // Heap's algorithm
    private void generatePermutationsHelper(Object[] elements, int n, List<List<Object>> permutations) {
        if (n == 1) {
            // The array is cloned because later swaps keep changing it; without the copy every
            // recorded permutation would show the final order.
            permutations.add(Arrays.asList(elements.clone()));
        } else {
            for (int i = 0; i < n; i++) {
                generatePermutationsHelper(elements, n - 1, permutations);
                // For even n the swap partner moves with i, and for odd n it is always index 0;
                // this rule yields every ordering exactly once.
                int j = (n % 2 == 0) ? i : 0;
                swap(elements, j, n - 1);
            }
        }
    }

    private void swap(Object[] elements, int i, int j) {
        Object temp = elements[i];
        elements[i] = elements[j];
        elements[j] = temp;
    }
}
