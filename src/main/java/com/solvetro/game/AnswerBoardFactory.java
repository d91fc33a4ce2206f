/*
 * Holds an answer that is built one letter at a time and checks it against a target word.
 * setAnswer creates one empty slot per character of the word, and it must run before the other
 * methods because they all read the slot list. fillNextSlot works from the front of the slots and
 * clearLastFilled works from the back.
 */
package com.solvetro.game;

import android.content.Context;

import com.lib.with.ctil.TextChars;
import com.lib.with.util.StringUtil;
import com.lib.with.util.TextCompare;

import java.util.ArrayList;

public class AnswerBoardFactory {
    private AnswerBoardFactory() {

    }

    public static AnswerBoard create(Context context) {
        return new AnswerBoard(context);
    }

    public static class AnswerBoard {
        Context context;
        ArrayList<String> slots;
        String answer;

        private AnswerBoard(Context context) {
            this.context = context;
        }

        // Returns true when no empty slot was left to fill
        public boolean fillNextSlot(String text) {
            // Fills the lowest-index empty slot. With slots ["a","","b"] the text goes to index 1.
            for (int k = 0; k < slots.size(); k++) {
                if (!StringUtil.isNotEmpty(slots.get(k))) {
                    slots.set(k, text);
                    return false;
                }
            }
            return true;
        }

        public void clearLastFilled() {
            // Walks from the end so the most recently placed letter is removed first. With
            // ["a","","b"] index 2 is cleared, and an all-empty board is left unchanged.
            for (int k = slots.size() - 1; k >= 0; k--) {
                if (StringUtil.isNotEmpty(slots.get(k))) {
                    slots.set(k, "");
                    break;
                }
            }
        }

        public void clearSlot(int position) {
            // ArrayList.set throws IndexOutOfBoundsException for a position outside the slot list.
            slots.set(position, "");
        }

        public AnswerBoard setAnswer(String word) {
            this.answer = word;
            slots = new ArrayList<>();
            // Makes one slot per answer.length() unit, so "cat" yields three empty slots.
            for (int k = 0; k < answer.length(); k++) {
                slots.add("");
            }
            return this;
        }

        public ArrayList<String> getSlots() {
            return slots;
        }

        public boolean isAnswerCorrect() {
            // Compares slot k with character k of the answer and stops at the first mismatch.
            for (int k = 0; k < slots.size(); k++) {
                String answerAt = TextChars.of(answer).charAt(k);
                String slotAt = slots.get(k);
                if (!TextCompare.same(answerAt, slotAt)) return false;
            }
            return true;
        }

    }
}
