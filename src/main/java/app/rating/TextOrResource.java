/*
 * Keeps a dialog string either as literal text or as a string resource id. resolve prefers
 * non-null, non-empty text, otherwise loads the resource, and returns null when the text is empty
 * and textResId is 0.
 */
package app.rating;

import android.content.res.Resources;
import android.text.TextUtils;

import java.io.Serializable;

public final class TextOrResource implements Serializable {
   public String text;
   public int textResId;

   /**
    * Sets text to null, so a later resolve falls back to textResId.
    */
   public final void clearText(String text) {
      this.text = null;
   }

   public final String resolve(Resources resources) {
      String result;
      if (TextUtils.isEmpty(this.text)) {
         int resId = this.textResId;
         if (resId == 0) {
            return null;
         }

         result = resources.getString(resId);
      } else {
         result = this.text;
      }

      return result;
   }
}
