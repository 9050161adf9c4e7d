/*
 * Parses semicolon-separated address lists, where each entry is either a bare address or display
 * text followed by an address in angle brackets. One method joins the display names into a single
 * line, and the other builds a colored two-line block per entry for display. Both skip empty
 * entries and hand bare addresses to EmailUtils.findNickName to get a name.
 */
package cn.dramevio.library.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.dramevio.library.R;

import com.evlarel.library.utils.EmailUtils;

public class EmailAddressUtils {

    private EmailAddressUtils() {
    }

    public static String findNickName(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(";");
            for (String s : split) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("、");
                }
                // In the angle-bracket form the name is the trimmed text before the first <, which
                // is empty when the entry starts with <.
                if (s.contains("<") && s.contains(">")) {
                    String substring = s.substring(0, s.indexOf("<"));
                    stringBuilder.append(substring.trim());
                } else {
                    String nickName = EmailUtils.findNickName(s);
                    stringBuilder.append(nickName);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each entry yields a name line in the text_black_text_87 color and an address line in
     * text_black_secondary_icon_54, with entries separated by a newline.
     */
    public static SpannableStringBuilder progressMail(Context context, String email) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(email)) {
            String[] emails = email.split(";");
            for (String s : emails) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                if (s.contains("<") && s.contains(">")) {
                    // Start offsets are taken before each append so each span covers exactly the
                    // appended text. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting
                    // the color.
                    int startIndex = stringBuilder.length();
                    String substring = s.substring(0, s.indexOf("<"));
                    substring = substring.trim();
                    int length = substring.length();
                    stringBuilder.append(substring);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_black_text_87));
                    stringBuilder.setSpan(colorSpan, startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    stringBuilder.append("\n");

                    int beginIndex = stringBuilder.length();
                    String s1 = s.substring(s.indexOf("<") + 1, s.length() - 1).trim();
                    int length1 = s1.length();
                    stringBuilder.append(s1);
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_black_secondary_icon_54));
                    stringBuilder.setSpan(colorSpan1, beginIndex, beginIndex + length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    int startIndex = stringBuilder.length();
                    String nickName = EmailUtils.findNickName(s);
                    nickName = nickName.trim();
                    int length = nickName.length();
                    stringBuilder.append(nickName);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_black_text_87));
                    stringBuilder.setSpan(colorSpan, startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    stringBuilder.append("\n");

                    int beginIndex = stringBuilder.length();
                    // For a bare address, the whole trimmed entry is shown as the address line
                    // under the name that EmailUtils derived from it.
                    String s1 = s.trim();
                    int length1 = s1.length();
                    stringBuilder.append(s1);
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_black_secondary_icon_54));
                    stringBuilder.setSpan(colorSpan1, beginIndex, beginIndex + length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return stringBuilder;
    }
}
