/*
 * Stand-in for the outside Bengali support library, which no registry here serves. Own code,
 * written from the app's callers: it sets the bundled font on the view and the text in the visual
 * order that a renderer unable to shape Bengali needs.
 */
package androidbangladesh.bengali.support;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class BengaliUnicodeString {

	private static final char HASANTA = '\u09CD';
	private static final char NUKTA = '\u09BC';
	private static final char SIGN_E = '\u09C7';
	private static final char SIGN_AA = '\u09BE';
	private static final char SIGN_AU_LENGTH = '\u09D7';

	public static void getBengaliUTF(Context context, String text, TextView view) {
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/solaimanlipinormal.ttf"));
		view.setText(reorder(text));
	}

	/**
	 * Moves each pre-base vowel sign (ি ে ৈ) before the consonant cluster that it follows, and
	 * splits ো and ৌ into ে before the cluster and া or ৗ after it.
	 */
	private static String reorder(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			if (!isConsonant(text.charAt(i))) {
				out.append(text.charAt(i++));
				continue;
			}
			int end = i + 1;
			while (end < text.length()) {
				if (text.charAt(end) == NUKTA) {
					end++;
				}
				else if (text.charAt(end) == HASANTA && end + 1 < text.length() && isConsonant(text.charAt(end + 1))) {
					end += 2;
				}
				else {
					break;
				}
			}
			String cluster = text.substring(i, end);
			char sign = end < text.length() ? text.charAt(end) : 0;
			if (sign == '\u09BF' || sign == SIGN_E || sign == '\u09C8') {
				out.append(sign).append(cluster);
				end++;
			}
			else if (sign == '\u09CB' || sign == '\u09CC') {
				out.append(SIGN_E).append(cluster).append(sign == '\u09CB' ? SIGN_AA : SIGN_AU_LENGTH);
				end++;
			}
			else {
				out.append(cluster);
			}
			i = end;
		}
		return out.toString();
	}

	private static boolean isConsonant(char c) {
		return (c >= '\u0995' && c <= '\u09B9') || c == '\u09CE' || c == '\u09DC' || c == '\u09DD' || c == '\u09DF';
	}
}
