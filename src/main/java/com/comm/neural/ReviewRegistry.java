/*
 * Defines twelve review topics and uses them to categorise user feedback. Each topic has a key,
 * the category Review, a Korean label and comma-separated Korean keywords. syncReviews can fetch
 * feedback first, gives each stored record the key of the topic found for its text or an empty
 * category, and then reports every pending record through FeedbackReporter.
 */
package com.comm.neural;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.FeedbackStore;
import com.comm.fire.FeedbackFetcher;
import com.lib.with.util.FeedbackReporter;

import java.util.ArrayList;

public class ReviewRegistry {

	/**
	 * Topic keys, written into a feedback record's category when its text matches that topic.
	 */
	public static final String KEY_WORD_NOT = "IN_WordDic_not";
	public static final String KEY_WORD_NOUN = "IN_WordDic_noun";
	public static final String KEY_CHAR_EASY = "IN_Char_easy";
	public static final String KEY_END_DUEM = "IN_End_duem";
	public static final String KEY_END_HAN = "IN_End_han";
	public static final String KEY_ADVIEW = "IN_Adview";
	public static final String KEY_GAME_WIN = "IN_Game_win";
	public static final String KEY_WORD_NAME = "IN_WordDic_name";
	public static final String KEY_GAME_FRIEND = "IN_Game_friend";
	public static final String KEY_GAME_CHAR = "IN_Game_char";
	public static final String KEY_WORD_KOREA = "IN_WordDic_Korea";
	public static final String KEY_VOTE = "IN_Vote";

	private static ReviewRegistry instance;

	private ReviewRegistry() {

	}

	private ReviewSyncer newRegistry(Context context) {
		return new ReviewSyncer(context);
	}

	/**
	 * Creates the outer instance once and returns a new syncer on each call.
	 */
	public static ReviewSyncer getRegistry(Context context) {
		if (instance == null) instance = new ReviewRegistry();
		return instance.newRegistry(context);
	}

	public static class ReviewSyncer extends ReviewClassifier {
		
		private ReviewSyncer(Context context) {
			super(context);
		}
		
		/**
		 * Appends the twelve topics to the inherited topics list and returns that list; each
		 * topic's keywords are passed as one comma-separated string.
		 */
		@Override
		public ArrayList<Topic> createReviewItems() {
	    	topics.add(new Topic(ReviewRegistry.KEY_WORD_NOT,
					"Review",
					"사전에 없는 단어",
					"사전,단어,없나,등록,왜없어,안돼요,아니,없죠,못하나요,없어요"));
			topics.add(new Topic(ReviewRegistry.KEY_WORD_NOUN,
					"Review",
					"명사만 가능",
					"명사"));
			topics.add(new Topic(ReviewRegistry.KEY_CHAR_EASY,
					"Review",
					"난이도",
					"어려,쉬워,단어,못해,쉬우다"));
			topics.add(new Topic(ReviewRegistry.KEY_END_DUEM,
					"Review",
					"두음법치",
					"두음,법칙"));
			topics.add(new Topic(ReviewRegistry.KEY_END_HAN,
					"Review",
					"한방단어",
					"한방,단어"));
			topics.add(new Topic(ReviewRegistry.KEY_ADVIEW,
					"Review",
					"광고 많이 발생",
					"광고"));
			topics.add(new Topic(ReviewRegistry.KEY_GAME_WIN,
					"Review",
					"게임 승리",
					"이겨"));
			topics.add(new Topic(ReviewRegistry.KEY_WORD_NAME,
					"Review",
					"사전에 사람 이름",
					"사람,이름"));
			topics.add(new Topic(ReviewRegistry.KEY_GAME_FRIEND,
					"Review",
					"게임 친구와 함께",
					"친구"));
			topics.add(new Topic(ReviewRegistry.KEY_GAME_CHAR,
					"Review",
					"게임 캐릭터",
					"캐릭터"));
			topics.add(new Topic(ReviewRegistry.KEY_WORD_KOREA,
					"Review",
					"표국대 사전",
					"표국대"));
			topics.add(new Topic(ReviewRegistry.KEY_VOTE,
					"Review",
					"투표",
					"투표"));
			return topics;
	    }
		/**
		 * When isFire is true, FeedbackFetcher is called before the stored records are read; when
		 * false, only records already stored are classified.
		 */
		public void syncReviews(boolean isFire) {
			if (isFire) {
				FeedbackFetcher.from(context).fetch();
			}
			ArrayList<FeedbackStore.FeedbackRecord> feeds = ContentRouter.from(context).feedback().getRecords();
			for (int i = 0; i < feeds.size(); i++) {
				FeedbackStore.FeedbackRecord feed = feeds.get(i);
				// Each record is matched by a new syncer built through getRegistry, not by this
				// instance.
				Topic review = ReviewRegistry.getRegistry(context).findTopic(feed.getText());
				if (review != null) {
					ContentRouter.from(context).feedback().updateCategory(feed.getKey(), review.getKey());
				} else {
					// A record that matches no topic gets an empty category.
					ContentRouter.from(context).feedback().updateCategory(feed.getKey(), "");
				}
			}
			// Read after the category updates, so the pending records reported below are read
			// after this run's classification.
			ArrayList<FeedbackStore.FeedbackRecord> other = ContentRouter.from(context).feedback().getPending();
			for (int i = 0; i < other.size(); i++) {
				FeedbackStore.FeedbackRecord feed = other.get(i);
				FeedbackReporter.report(feed.getAuthor(), feed.getText(), feed.getCategory(), feed.getSummary(), feed.getSummary(), feed.getTime());
			}
		}		
	}

}
