/*
 * Holds every setting for a rating dialog: star count and starting rating, button and label texts,
 * colour and animation resource ids, note descriptions and two cancel flags. The main constructor
 * takes every value plus a bit mask that replaces chosen arguments with defaults, and the
 * no-argument constructor sets every bit of that mask. equals, hashCode and toString walk the same
 * fields in the same order, so the three stay consistent. Being Serializable, an instance is
 * written out with all its fields, including the TextOrResource objects.
 */
package app.rating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class RatingData implements Serializable {
   /**
    * Starting rating; mask value 2 makes it 4. Like the other non-final fields it can change after
    * construction, which changes equals and hashCode.
    */
   public int defaultRating;
   /**
    * Number of stars; mask value 1 makes it 6.
    */
   public int numberOfStars;
   /**
    * The seven text fields are final and set once, either from the argument or, under their mask
    * bit, as a new TextOrResource whose text is null and textResId 0, which resolve turns into
    * null.
    */
   public final TextOrResource positiveButtonText;
   public final TextOrResource negativeButtonText;
   public final TextOrResource neutralButtonText;
   public final TextOrResource title;
   public final TextOrResource description;
   public final TextOrResource defaultComment;
   public final TextOrResource hint;
   /**
    * Mask value 512 forces this to true, ignoring the argument.
    */
   public boolean commentInputEnabled;
   /**
    * This and the int fields down to windowAnimationResId drop to 0 under their mask bits, 1024
    * through 131072, in declaration order.
    */
   public int starColorResId;

   public int noteDescriptionTextColor;

   public int titleTextColorResId;
   public int descriptionTextColorResId;
   public int hintTextColorResId;
   public int commentTextColorResId;
   public int commentBackgroundColorResId;
   public int windowAnimationResId;
   /**
    * May be null, and mask value 262144 forces null; equals compares it element by element.
    */
   public ArrayList<String> noteDescriptions;
   /**
    * Boxed, so this and canceledOnTouchOutside can be null as well as true or false; mask values
    * 524288 and 1048576 force them to null.
    */
   public Boolean cancelable;
   public Boolean canceledOnTouchOutside;

   @Override
   public boolean equals(Object o) {
      // The same instance is equal at once; otherwise each field is compared, with
      // Objects.equals treating two nulls as equal.
      if (this != o) {
         // instanceof is false for null, so equals(null) returns false.
         if (o instanceof RatingData) {
            RatingData other = (RatingData)o;
            // Primitives compare with ==. The TextOrResource fields go through its equals, which
            // the shown class keeps from Object, so they match only when both are the same
            // instance or both are null.
            if (this.numberOfStars == other.numberOfStars
               && this.defaultRating == other.defaultRating
               && Objects.equals(this.positiveButtonText, other.positiveButtonText)
               && Objects.equals(this.negativeButtonText, other.negativeButtonText)
               && Objects.equals(this.neutralButtonText, other.neutralButtonText)
               && Objects.equals(this.title, other.title)
               && Objects.equals(this.description, other.description)
               && Objects.equals(this.defaultComment, other.defaultComment)
               && Objects.equals(this.hint, other.hint)
               && this.commentInputEnabled == other.commentInputEnabled
               && this.starColorResId == other.starColorResId
               && this.noteDescriptionTextColor == other.noteDescriptionTextColor
               && this.titleTextColorResId == other.titleTextColorResId
               && this.descriptionTextColorResId == other.descriptionTextColorResId
               && this.hintTextColorResId == other.hintTextColorResId
               && this.commentTextColorResId == other.commentTextColorResId
               && this.commentBackgroundColorResId == other.commentBackgroundColorResId
               && this.windowAnimationResId == other.windowAnimationResId
               && Objects.equals(this.noteDescriptions, other.noteDescriptions)
               && Objects.equals(this.cancelable, other.cancelable)
               && Objects.equals(this.canceledOnTouchOutside, other.canceledOnTouchOutside)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Uses the usual multiply-by-31 chain over the fields in equals order, with null fields
      // adding 0 and int overflow simply wrapping. For 6 stars and rating 4 the seed is 6 * 31 + 4
      // = 190.
      int fieldHash = this.numberOfStars * 31 + this.defaultRating;
      TextOrResource text = this.positiveButtonText;
      // Stays 0 when canceledOnTouchOutside is null; it is the last term added.
      int lastHash = 0;
      int result;
      if (text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      // Each step adds one field's hash, then multiplies by 31 ready for the next field.
      result = (fieldHash + result) * 31;
      text = this.negativeButtonText;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.neutralButtonText;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.title;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.description;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.defaultComment;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.hint;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // Maps false to 0 and true to 1, not the Boolean.hashCode values.
      int enabledHash = this.commentInputEnabled ? 1 : 0;

      // Folds in the eight int resource fields, each step adding one and multiplying by 31; the
      // trailing * 31 prepares for noteDescriptions.
      result = (((((((((result + enabledHash) * 31 + this.starColorResId) * 31 + this.noteDescriptionTextColor) * 31 + this.titleTextColorResId) * 31
                  + this.descriptionTextColorResId)
               * 31
            + this.hintTextColorResId)
         * 31
         + this.commentTextColorResId)
      * 31
      + this.commentBackgroundColorResId) * 31 + this.windowAnimationResId) * 31;
      ArrayList<String> descriptions = this.noteDescriptions;
      if (descriptions != null) {
         fieldHash = descriptions.hashCode();
      } else {
         fieldHash = 0;
      }

      // From here fieldHash and result swap roles, but the add-then-multiply sequence carries on
      // unchanged.
      fieldHash = (result + fieldHash) * 31;
      Boolean flag = this.cancelable;
      if (flag != null) {
         // Boolean.hashCode gives 1231 for true and 1237 for false; null contributes 0.
         result = flag.hashCode();
      } else {
         result = 0;
      }

      result = (fieldHash + result) * 31;
      flag = this.canceledOnTouchOutside;
      if (flag != null) {
         lastHash = flag.hashCode();
      }

      // The last field is added without a further multiply, ending the chain.
      return result + lastHash;
   }

   @Override
   public String toString() {
      // Builds Data( followed by name=value pairs in equals order; null values print as null, and
      // TextOrResource fields print through Object.toString because the shown class does not
      // override it.
      StringBuilder builder = new StringBuilder();
      builder.append("Data(numberOfStars=");
      builder.append(this.numberOfStars);
      builder.append(", defaultRating=");
      builder.append(this.defaultRating);
      builder.append(", positiveButtonText=");
      builder.append(this.positiveButtonText);
      builder.append(", negativeButtonText=");
      builder.append(this.negativeButtonText);
      builder.append(", neutralButtonText=");
      builder.append(this.neutralButtonText);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", defaultComment=");
      builder.append(this.defaultComment);
      builder.append(", hint=");
      builder.append(this.hint);
      builder.append(", commentInputEnabled=");
      builder.append(this.commentInputEnabled);
      builder.append(", starColorResId=");
      builder.append(this.starColorResId);
      builder.append(", noteDescriptionTextColor=");
      builder.append(this.noteDescriptionTextColor);
      builder.append(", titleTextColorResId=");
      builder.append(this.titleTextColorResId);
      builder.append(", descriptionTextColorResId=");
      builder.append(this.descriptionTextColorResId);
      builder.append(", hintTextColorResId=");
      builder.append(this.hintTextColorResId);
      builder.append(", commentTextColorResId=");
      builder.append(this.commentTextColorResId);
      builder.append(", commentBackgroundColorResId=");
      builder.append(this.commentBackgroundColorResId);
      builder.append(", windowAnimationResId=");
      builder.append(this.windowAnimationResId);
      builder.append(", noteDescriptions=");
      builder.append(this.noteDescriptions);
      builder.append(", cancelable=");
      builder.append(this.cancelable);
      builder.append(", canceledOnTouchOutside=");
      builder.append(this.canceledOnTouchOutside);
      builder.append(")");
      return builder.toString();
   }

   // Each set bit of defaults selects the default value of the matching argument
   public RatingData(int numberOfStars, int defaultRating, TextOrResource positiveButtonText, TextOrResource negativeButtonText,
      TextOrResource neutralButtonText, TextOrResource title, TextOrResource description, TextOrResource defaultComment,
      TextOrResource hint, boolean commentInputEnabled, int starColorResId, int noteDescriptionTextColor, int titleTextColorResId,
      int descriptionTextColorResId, int hintTextColorResId, int commentTextColorResId, int commentBackgroundColorResId,
      int windowAnimationResId, ArrayList<String> noteDescriptions, Boolean cancelable, Boolean canceledOnTouchOutside, int defaults) {
      // A set bit gives the text field a new TextOrResource; a clear bit keeps the argument.
      this.positiveButtonText = (defaults & 4) != 0 ? new TextOrResource() : positiveButtonText;
      this.negativeButtonText = (defaults & 8) != 0 ? new TextOrResource() : negativeButtonText;
      this.neutralButtonText = (defaults & 16) != 0 ? new TextOrResource() : neutralButtonText;
      this.title = (defaults & 32) != 0 ? new TextOrResource() : title;
      this.description = (defaults & 64) != 0 ? new TextOrResource() : description;
      this.defaultComment = (defaults & 128) != 0 ? new TextOrResource() : defaultComment;
      this.hint = (defaults & 256) != 0 ? new TextOrResource() : hint;

      // The primitive parameters are overwritten in place before the single assignment block
      // below. For example, defaults = 3 turns numberOfStars into 6 and defaultRating into 4 and
      // takes every other value from the arguments.
      if ((defaults & 1) != 0) {
         numberOfStars = 6;
      }

      if ((defaults & 2) != 0) {
         defaultRating = 4;
      }

      // A local copy leaves the boolean parameter untouched; mask 512 forces true.
      boolean inputEnabled;
      if ((defaults & 512) != 0) {
         inputEnabled = true;
      } else {
         inputEnabled = commentInputEnabled;
      }

      // Each bit from 1024 up, doubling each time, resets one resource or colour int to 0.
      if ((defaults & 1024) != 0) {
         starColorResId = 0;
      }

      if ((defaults & 2048) != 0) {
         noteDescriptionTextColor = 0;
      }

      if ((defaults & 4096) != 0) {
         titleTextColorResId = 0;
      }

      if ((defaults & 8192) != 0) {
         descriptionTextColorResId = 0;
      }

      if ((defaults & 16384) != 0) {
         hintTextColorResId = 0;
      }

      if ((defaults & 32768) != 0) {
         commentTextColorResId = 0;
      }

      if ((defaults & 65536) != 0) {
         commentBackgroundColorResId = 0;
      }

      if ((defaults & 131072) != 0) {
         windowAnimationResId = 0;
      }

      // Fields are written only after every mask check, so each holds either its argument or its
      // default, never a mix.
      this.numberOfStars = numberOfStars;
      this.defaultRating = defaultRating;
      this.commentInputEnabled = inputEnabled;
      this.starColorResId = starColorResId;
      this.noteDescriptionTextColor = noteDescriptionTextColor;
      this.titleTextColorResId = titleTextColorResId;
      this.descriptionTextColorResId = descriptionTextColorResId;
      this.hintTextColorResId = hintTextColorResId;
      this.commentTextColorResId = commentTextColorResId;
      this.commentBackgroundColorResId = commentBackgroundColorResId;
      this.windowAnimationResId = windowAnimationResId;
      // Bits 262144 through 1048576 leave the list and the two flags null.
      this.noteDescriptions = (defaults & 262144) != 0 ? null : noteDescriptions;
      this.cancelable = (defaults & 524288) != 0 ? null : cancelable;
      this.canceledOnTouchOutside = (defaults & 1048576) != 0 ? null : canceledOnTouchOutside;
   }

   /**
    * 2097151 is 2^21 - 1, every one of the 21 mask bits. The result has 6 stars, rating 4, seven
    * empty TextOrResource objects, comment input enabled, all resource ids 0, and a null list and
    * null flags.
    */
   public RatingData() {
      this(0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 2097151);
   }

}
