/*
 * Hands out choice words in list order and repeats none until all have been used, returning each
 * word's meaning from the word database. get keeps one ChoiceStore but returns a new
 * ChoiceSelector on every call, so the used list lasts only as long as one selector.
 */
package com.solvetro.event;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.WordDatabase;
import com.lib.with.util.ListUtil;
import com.lib.with.util.TextUtil;

import java.util.ArrayList;

public class ChoiceStore {
    private static ChoiceStore instance;

    private ChoiceStore() {}

    private ChoiceSelector createSelector(Context context) {
        return new ChoiceSelector(context);
    }

    public static ChoiceSelector get(Context context) {
        if (instance == null) {
            instance = new ChoiceStore();
        }
        return instance.createSelector(context);
    }

    public class ChoiceSelector {
        Context context;
        ArrayList<String> choices;
        /**
         * Records choices in the order they were returned, and is cleared once every choice has
         * been used.
         */
        ArrayList<String> usedChoices = new ArrayList<>();

        private ChoiceSelector(Context context) {
            this.context = context;
        }

        public ChoiceSelector setChoices(ArrayList<String> choices) {
            this.choices = choices;
            return this;
        }

        /**
         * setChoices must have been called with a non-empty list, because the restart step reads
         * choices.get(0). For example, with choices a and b, successive calls return the meanings
         * of a, b, then a again after the list is cleared.
         */
        public String next() {
            String choice = "";
            for (int i = 0; i < choices.size(); i++) {
                if (!ListUtil.contains(choices.get(i), usedChoices)) {
                    choice = choices.get(i);
                    break;
                }
            }
            // all choices used: start over from the first one
            if (!TextUtil.hasText(choice)) {
                choice = choices.get(0);
                usedChoices.clear();
            }
            usedChoices.add(choice);
            return getText(choice);
        }

        public String getText(String key) {
            WordDatabase.WordEntry entry = ContentRouter.get(context).words().findByWord(key);
            // A word with no database entry yields a fixed fallback string instead of null.
            return entry != null ? entry.getMean() : "없음";
        }
    }
}
