/*
 * Wraps a java.util.regex.Pattern that is compiled once, when the object is built, and splits
 * input around its matches. The public constructor compiles the pattern string through a static
 * helper, and the private constructor stores the result. toString returns the pattern's source
 * text.
 */
package com.lorretec.google.data.utils.api.decode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Regex implements Serializable {
   public final Pattern nativePattern;

   static {
      new ConstructorMarker((byte)0);
   }

   public Regex(String pattern) {
      this(compile(pattern));
   }

   private Regex(Pattern nativePattern) {
      Intrinsics.checkNotNullParameter(nativePattern, "nativePattern");
      this.nativePattern = nativePattern;
   }

   private static Pattern compile(String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      Pattern compile = Pattern.compile(pattern);
      Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
      return compile;
   }

   public final List<String> split(CharSequence charSequence) {
      Intrinsics.checkNotNullParameter(charSequence, "input");
      Matcher matcher = this.nativePattern.matcher(charSequence);
      // Each piece runs from the end of the previous match to the start of the next one. For
      // example, pattern "," on "a,,b," gives "a", "", "b", and then the tail adds "", so four
      // elements. Trailing empty pieces are kept, unlike String.split.
      if (matcher.find()) {
         ArrayList<String> arrayList = new ArrayList<String>(10);
         int i = 0;
         do {
            arrayList.add(charSequence.subSequence(i, matcher.start()).toString());
            // Moves past the delimiter so the next piece starts after it.
            i = matcher.end();
         } while (matcher.find());
         arrayList.add(charSequence.subSequence(i, charSequence.length()).toString());
         return arrayList;
      }
      // No match: the whole input is the only element
      return CollectionsKt.listOf(charSequence.toString());
   }

   @Override
   public final String toString() {
      String nativePattern = this.nativePattern.toString();
      Intrinsics.checkNotNullExpressionValue(nativePattern, "nativePattern.toString()");
      return nativePattern;
   }
}
