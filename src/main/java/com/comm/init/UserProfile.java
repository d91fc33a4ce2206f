/*
 * Keeps the player's profile in preferences: name, rank, trophy points and a generated user id,
 * plus the current point total read from PointCounter. getProfile returns a new store each time,
 * and building one guarantees that a user id exists.
 */
package com.comm.init;

import android.content.Context;

import com.comm.neural.CharPool;
import com.lib.base.cont.PrefStore;
import com.lib.with.ctil.RandomText;
import com.lib.with.util.DateUtil;
import com.lib.with.util.PointCounter;
import com.lib.with.util.StringCheck;

import java.util.ArrayList;

public class UserProfile {

    public static final int MAX_NAME_LENGTH = 10;

    private UserProfile() {

    }


    public static class UserProfileStore extends PrefStore {
        private ArrayList<String> pending = new ArrayList<>();
        private IntCallback listener;


        /**
         * Generates and saves an id only when the stored one is empty, so later stores reuse the
         * first id.
         */
        private UserProfileStore(Context context) {
            super(context);
            if (!StringCheck.hasText(getUserId())) {
                setUserId(createUserId());
            }
        }

        private void clearSession() {
        }

        public boolean isNameSet() {
            return StringCheck.hasText(getName());
        }

        public void setName(String name) {
            putString("name", name);
        }

        public void setRank(int rank) {
            putInt("rank", rank);
        }

        /**
         * A value that does not parse, such as "12a" or null, prints the stack trace and leaves
         * the stored rank unchanged.
         */
        public void setRankFromString(String rank) {

            try {
                setRank(Integer.parseInt(rank));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setTrophy(int points) {
            putInt("trophy", points);
        }

        public void setUserId(String userId) {
            putString("userId", userId);
        }


        /**
         * setName does not limit the stored name; it is cut to the first MAX_NAME_LENGTH
         * characters only when read, so a 12-character name comes back as its first 10.
         */
        public String getName() {
            String str = getString("name", "");
            if (str.length() > MAX_NAME_LENGTH) {
                str = str.substring(0, MAX_NAME_LENGTH);
            }
            return str;
        }

        public int getRank() {
            return getInt("rank", 0);
        }

        public int getTrophy() {
            return getInt("trophy", 0);
        }

        public String getUserId() {
            return getString("userId", "");
        }

        /**
         * The id is the timestamp string from DateUtil followed by two random characters from the
         * CharPool character set.
         */
        public String createUserId() {
            String str = DateUtil.getInstance().getTimestamp();
            String randomStr = RandomText.getInstance().generate(2, CharPool.from(context).getChars());
            str += randomStr;
            return str;
        }

        public int getPoints() {
            return PointCounter.from(context).getPoints();
        }


        public interface IntCallback {
            public void onResult(int result);
        }

    }

    public static UserProfileStore getProfile(Context context) {
        return new UserProfileStore(context);
    }

}
