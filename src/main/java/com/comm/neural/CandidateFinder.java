/*
 * Scores keyword table entries and candidates against an input phrase and keeps the best of each.
 * The constructor does all the work in order. Each entry gains 1 for every comma-separated keyword
 * found as a substring of the phrase, and each candidate scores itself. The entries are sorted and
 * the leading tie kept, ties among several entries are broken by exact word matches, and the
 * candidates are ranked. getTopItem and getTopCandidate then return the first kept entry or
 * candidate, or null.
 */
package com.comm.neural;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.lib.with.ctil.CommaList;
import com.lib.with.util.NumberCompare;
import com.lib.with.util.StringCheck;
import com.lib.with.util.TextSplitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CandidateFinder {

    private static CandidateFinder instance;

    private CandidateFinder() { }

    private CandidateRanking createRanker(Context context, String word) {
        return new CandidateRanking(context, word);
    }

    public static CandidateRanking getRanker(Context context, String word) {
        if (instance == null) instance = new CandidateFinder();
        return instance.createRanker(context, word);
    }

    public static class CandidateRanking {

        private String word;
        private ArrayList<com.base.data.KeywordTable.Entry> items;
        private ArrayList<Candidate> candidates;
        private ArrayList<com.base.data.KeywordTable.Entry> topItems;
        private ArrayList<Candidate> topCandidates;

        private CandidateRanking(Context context, String word) {
            this.word = word;
            items = ContentRouter.from(context).keywords().getEntries();
            candidates = Candidate.loadAll();
            for (int i = 0; i < items.size(); i++) {
                boostByKeywords(i, items.get(i));
            }
            for (int i = 0; i < candidates.size(); i++) {
                candidates.get(i).evaluate(word);
            }
            rankItems();
            filterByWordMatch();
            rankCandidates();
        }
        /**
         * Keeps the run of candidates that share the highest score and stops at the first score
         * below 1; if the best score is below 1 the list stays empty and getTopCandidate returns
         * null.
         */
        private void rankCandidates() {
            topCandidates = new ArrayList<Candidate>();
            Collections.sort(candidates, new Comparator<Candidate>() {
                public int compare(Candidate left, Candidate right) {
                    return NumberCompare.of(left.getScore(), right.getScore()).descending();
                }
            });
            for (int i = 0; i < candidates.size(); i++) {
                Candidate candidate = candidates.get(i);
                if (candidate.getScore() < 1) break;
                if (i == 0) topCandidates.add(candidate);
                else if (candidates.get(i - 1).getScore() == candidate.getScore()) topCandidates.add(candidate);
                else break;
            }
        }
        /**
         * Unlike rankCandidates, no minimum score applies here: if every entry scores 0, all of
         * them tie and stay in topItems, and a single leading entry is kept whatever its score.
         */
        private void rankItems() {
            Collections.sort(items, new Comparator<com.base.data.KeywordTable.Entry>() {
                public int compare(com.base.data.KeywordTable.Entry left, com.base.data.KeywordTable.Entry right) {
                    return NumberCompare.of(left.getScore(), right.getScore()).descending();
                }
            });
            topItems = new ArrayList<com.base.data.KeywordTable.Entry>();
            for (int i = 0; i < items.size(); i++) {
                com.base.data.KeywordTable.Entry item = items.get(i);
                if (i == 0) {
                    topItems.add(item);
                } else if (items.get(i - 1).getScore() == item.getScore()) {
                    topItems.add(item);
                } else {
                    break;
                }
            }
        }
        private void filterByWordMatch() {
            // Runs only when several entries tie; a lone top entry is kept unchanged.
            if (topItems.size() > 1) {
                ArrayList<String> words = TextSplitter.of(word).split(" ");

                // shorten each word until the scores of the top items differ
                for (int k = 0; k < words.size(); k++) {

                    String stem = words.get(k);
                    // Shortens the current word one character at a time down to two characters,
                    // adding 0.1 per exact keyword match each round. Once any two neighbouring top
                    // entries differ, it moves to the next word. Because the check repeats after
                    // each boost, later words stop after their first full-length pass unless the
                    // boosts make the scores equal again.
                    while (stem.length() > 1) {

                        for (int i = 0; i < topItems.size(); i++) {
                            boostWordMatch(i, stem, topItems.get(i));
                        }
                        boolean different = false;
                        for (int i = 0; i < topItems.size(); i++) {
                            if ((i + 1) < topItems.size()) {
                                if (topItems.get(i).getScore() != topItems.get(i + 1).getScore()) {
                                    different = true;
                                    break;
                                }
                            }
                        }
                        if (different) {
                            break;
                        }

                        stem = stem.substring(0, stem.length() - 1);
                    }
                }

                // Example: for the phrase apple pie, entry A with keyword apple and entry B with
                // keyword app both score 1 from substring matches. The stem apple matches A
                // exactly, giving 1.1 against 1.0, so after this sort only A is kept.
                Collections.sort(topItems, new Comparator<com.base.data.KeywordTable.Entry>() {
                    public int compare(com.base.data.KeywordTable.Entry left, com.base.data.KeywordTable.Entry right) {
                        return NumberCompare.of(left.getScore(), right.getScore()).descending();
                    }
                });
                ArrayList<com.base.data.KeywordTable.Entry> filtered = new ArrayList<com.base.data.KeywordTable.Entry>();
                for (int i = 0; i < topItems.size(); i++) {
                    com.base.data.KeywordTable.Entry item = topItems.get(i);
                    // Entries scoring below 1 are dropped here, so the list can end up empty, and
                    // getTopItem then returns null.
                    if (item.getScore() < 1) {
                        break;
                    }
                    if (i == 0) {
                        filtered.add(item);
                    } else if (topItems.get(i - 1).getScore() == item.getScore()) {
                        filtered.add(item);
                    } else {
                        break;
                    }
                }
                topItems = filtered;
            }
        }
        /**
         * Tests the stem for exact equality, not containment, and stops at the first blank keyword
         * in the list.
         */
        private void boostWordMatch(int index, String word, com.base.data.KeywordTable.Entry item) {
            ArrayList<String> keywords = CommaList.of(item.getKeywords()).toList();
            for (int k = 0; k < keywords.size(); k++) {
                String keyword = keywords.get(k);
                if (StringCheck.hasText(keyword)) {
                    if (word.equals(keyword)) {
                        item.setScore(item.getScore() + 0.1);
                    }
                } else {
                    break;
                }
            }
            topItems.set(index, item);
        }

        /**
         * This is a substring test: keyword app adds 1 for the phrase apple pie, and a keyword
         * listed twice adds 2; blank keywords are skipped and the scan goes on.
         */
        private void boostByKeywords(int index, com.base.data.KeywordTable.Entry item) {
            ArrayList<String> keywords = CommaList.of(item.getKeywords()).toList();
            for (int k = 0; k < keywords.size(); k++) {
                String keyword = keywords.get(k);
                if (StringCheck.hasText(keyword)) {
                    if (word.contains(keyword)) {
                        item.setScore(item.getScore() + 1);
                    }
                }
            }
            items.set(index, item);
        }

        public com.base.data.KeywordTable.Entry getTopItem() {
            com.base.data.KeywordTable.Entry topItem = null;
            if (topItems.size() > 0) {
                topItem = topItems.get(0);
            }
            return topItem;
        }
        public Candidate getTopCandidate() {
            Candidate topCandidate = null;
            if (topCandidates.size() > 0) {
                topCandidate = topCandidates.get(0);
            }
            return topCandidate;
        }

        public String getWord() {
            return word;
        }
    }

}
