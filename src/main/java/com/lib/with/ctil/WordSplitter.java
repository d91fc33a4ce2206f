package com.lib.with.ctil;

/** Splits a Hangul word into its syllables and jamo. */
public class WordSplitter {
	private static final String CHOS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
	private static final String MIDS = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";
	private static final String LASTS = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";

	private WordSplitter() { }

	public static Result split(String word) { return new Result(word); }

	/**
	 * "사과": first syllable 사, last 과, length 2, initials "ㅅㄱ", medials "ㅏㅘ", finals "" (a
	 * syllable without a final adds nothing). A character that is not a Hangul syllable goes to
	 * the initials as it is.
	 */
	public static class Result {
		private final String word;
		private final StringBuilder chos = new StringBuilder(), mids = new StringBuilder(), lasts = new StringBuilder();

		private Result(String word) {
			this.word = word;
			for (char c : word.toCharArray()) {
				int code = c - 0xAC00;
				if (code < 0 || code >= 11172) {
					chos.append(c);
					continue;
				}
				chos.append(CHOS.charAt(code / 588));
				mids.append(MIDS.charAt(code % 588 / 28));
				if (code % 28 > 0) lasts.append(LASTS.charAt(code % 28));
			}
		}

		public String getSyllStart() { return word.isEmpty() ? "" : word.substring(0, 1); }

		public String getSyllEnd() { return word.isEmpty() ? "" : word.substring(word.length() - 1); }

		public int getLength() { return word.length(); }

		public String getSpellChos() { return chos.toString(); }

		public String getSpellMids() { return mids.toString(); }

		public String getSpellLasts() { return lasts.toString(); }
	}
}
