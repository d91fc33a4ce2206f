/*
 * Maps a score to a rank from 1 to 3 and to praise text picked by that rank. Each getRating call
 * returns a new Rating for the given score.
 */
package com.solvetro.score;

public class RatingManager
{
	private static RatingManager instance;

	private RatingManager()
	{
	}

	private Rating createRating(int score)
	{
		return new Rating(score);
	}

	public static Rating getRating(int score)
	{
		if (instance == null)
			instance = new RatingManager();
		return instance.createRating(score);
	}

	public class Rating
	{
		int score;

		private Rating(int score)
		{
			this.score = score;
		}

		public String getPraise()
		{
			int rank = getRank();
			if (rank == 3)
			{
				return "Excellent";
			}
			else if (rank == 2)
			{
				return "Great Job";
			}
			else
			{
				return "Good Job";
			}
		}

		public String getShortPraise()
		{
			int rank = getRank();
			if (rank == 3)
			{
				return "Excellent";
			}
			else if (rank == 2)
			{
				return "Great";
			}
			else
			{
				return "Good";
			}
		}

		public int getStars() { return getRank(); }

		/**
		 * Each band includes its upper bound: 33 or less gives 1, 34 to 66 gives 2, and above 66
		 * gives 3, so 66 ranks 2 and 67 ranks 3.
		 */
		public int getRank()
		{
			if (score <= 33)
			{
				return 1;
			}
			else if (score <= 66)
			{
				return 2;
			}
			else
			{
				return 3;
			}
		}
	}
}
