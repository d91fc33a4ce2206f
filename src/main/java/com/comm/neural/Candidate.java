package com.comm.neural;

import com.lib.with.ctil.CommaList;

import java.util.ArrayList;

/** A mood a text may show, scored by the marker words the text holds. */
public class Candidate {
	private final String name;
	private final String markers;
	private double score;

	private Candidate(String name, String markers) {
		this.name = name;
		this.markers = markers;
	}

	/** The moods a review is read for. */
	public static ArrayList<Candidate> loadAll() {
		ArrayList<Candidate> all = new ArrayList<>();
		all.add(new Candidate("positive", "좋아,좋네,재밌,재미있,최고,감사,추천"));
		all.add(new Candidate("negative", "싫어,별로,짜증,불편,최악,지루,안돼"));
		return all;
	}

	/** One point for each marker the text contains. */
	public void evaluate(String text) {
		score = 0;
		for (String marker : CommaList.of(markers).toList()) if (text.contains(marker)) score++;
	}

	public double getScore() {
		return score;
	}

	@Override public String toString() {
		return name;
	}
}
