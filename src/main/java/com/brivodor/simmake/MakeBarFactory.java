/*
 * Builds the top bar of the make screen, with the title taken from the activity's string extra.
 * The first button opens a ChoiceList titled with it. The list holds one word for each set star,
 * taken from the row that star points to, followed by letter groups drawn from the title plus
 * random letters from the words of its rows. The home button finishes the activity and the second
 * button does nothing.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ContentRouter;
import com.base.data.SimData;
import com.comm.init.ViewRegistry;
import com.zalvitia.list.ChoiceList;
import com.zalvitia.list.ListItemsHolder;
import com.lib.view.views.LayoutView;
import com.lib.with.ctil.Joiner;
import com.lib.with.ctil.Letters;
import com.lib.with.ctil.SplitKit;
import com.lib.with.util.ActivityHelper;
import com.lib.with.util.ListTool;
import com.lib.with.util.RandomPicker;
import com.lib.with.util.SearchTool;
import com.lib.with.util.TextTool;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class MakeBarFactory {
	private MakeBarFactory() {
	}

	public static MakeBarView create(final Context context, ViewGroup parent) {
		return new MakeBarView(context, parent);
	}

	public static class MakeBarView extends LayoutView {

		public interface MakeBarListener {
			void onSelect(int selected);
		}
			
		ViewFinder.Element homeView = ViewFinder.find(context, container, R.id.groHome)
				.setPressListener(new ViewFinder.Element.OnClick() {
					public void onClick() {
						ActivityHelper
								.of(context)
								.finish();
					}
				});
		ViewFinder.Element titleView = ViewFinder.find(context, container, R.id.groTitle);
		ViewFinder.Element btn2View = ViewFinder.find(context, container, R.id.groBtn2)
				.setPressListener(new ViewFinder.Element.OnClick() {
					public void onClick() {
					}
				});
		ViewFinder.Element btn1View = ViewFinder.find(context, container, R.id.groBtn1)
				.setPressListener(new ViewFinder.Element.OnClick() {
					public void onClick() {
						Joiner.Builder selectedItemsTitle = Joiner.create();
						
						Joiner.Builder selectedItems = Joiner.create();
						// getByTitle must return at least one row, because only the first row's
						// stars are read.
						ArrayList<SimData.Row> rows = ContentRouter.get(context).simData().getByTitle(title);

						ArrayList<Integer> starList = SplitKit.split(rows.get(0).getStars()).toIntegers();
						for(int i=0; i<starList.size(); i++)
						{
							// Any negative star stops the whole action: a toast names that star
							// 1-based and no list is shown, so stars [4, -1] give a toast for
							// star2.
							if(starList.get(i)<0)
							{
								Toaster
									.make(context, "star"+(i+1)+" 아직 설정되지 않았어요!")
									.show();
								return;
							}							
						}

						ArrayList<ListItemsHolder.ListItem> items = new ArrayList<ListItemsHolder.ListItem>();
						for(int i=0; i<starList.size(); i++)
						{
							SimData.Row simRow = ContentRouter.get(context).simData().getById(starList.get(i));
							// A star id with no row adds nothing, so later words move up: with
							// stars [12, 30] and row 12 missing, the list starts with row 30's
							// second word.
							if (simRow != null)
							{
								String make = "";

								// The star's position picks the word, so position 0 takes its
								// row's first word, and so on up to position 4. Positions past 4
								// add an empty entry.
								if(i==0)
									make = simRow.getFirstWord();
								else if(i==1)
									make = simRow.getSecondWord();
								else if(i==2)
									make = simRow.getThirdWord();
								else if(i==3)
									make = simRow.getFourthWord();
								else if(i==4)
									make = simRow.getFifthWord();

								selectedItemsTitle.add(make);
								items.add(new ListItemsHolder.ListItem(make));
							}
						}

						// letters are grouped seven per item; the eighth one is skipped
						ArrayList<String> words8 = fillWords(title);
						Joiner.Builder words8Title = Joiner.create();
						for(int i=0; i<words8.size(); i++)
						{
							// With 15 letters, indexes 0 to 6 form the first item, index 7 is
							// dropped, and indexes 8 to 14 form the group added after the loop.
							if(i==7)
							{
								items.add(
										new ListItemsHolder.ListItem(words8Title.join()));
								words8Title = Joiner.create();
							}
							else
							{
								selectedItems.add(words8.get(i));
								words8Title.add(words8.get(i));
							}								
						}
						items.add(new ListItemsHolder.ListItem(words8Title.join()));
						ListItemsHolder.ListItemsBuilder built = ListItemsHolder.builder();
						built.getItems().addAll(items);
						ChoiceList.create(context).populate(title, built).show();
					}
				});
		
		/**
		 * Set in the constructor after the field initializers have run. The first button's handler
		 * reads it only when pressed, so it sees the value.
		 */
		String title;

		MakeBarListener listener;

		private MakeBarView(final Context context, ViewGroup parent) {
			super(context, parent, R.layout.make_bar);
			
			title = ActivityHelper.of(this.context).getStringExtra();

			ViewRegistry.of(this.context)
					.register(homeView)
					.register(titleView)
					.register(btn1View);
		}

		private void dispatch(int selected) {
			if (listener != null)
				listener.onSelect(selected);
		}

		// the title's letters plus random other letters, up to 15 distinct ones
		private ArrayList<String> fillWords(String title) {
			ArrayList<SimData.Row> rows = ContentRouter.get(context).simData().getByTitle(title);

			String totalLetter = "";
			// The five words of every row with this title are joined into one string, which is
			// then split into the pool of candidate letters.
			for(int i=0; i<rows.size(); i++)
			{
				totalLetter += 
					TextTool.of(rows.get(i).getFirstWord()).get() +
					TextTool.of(rows.get(i).getSecondWord()).get() +
					TextTool.of(rows.get(i).getThirdWord()).get() +
					TextTool.of(rows.get(i).getFourthWord()).get() +
					TextTool.of(rows.get(i).getFifthWord()).get();
			}
			ArrayList<String> letterPool = ListTool
					.of(Letters.of(totalLetter).toList())
					.get();
			ArrayList<String> letters = Letters.of(title).toList();
			while (true) {
				// The list starts from the title's letters and stops at 15 entries or once it
				// holds every pool letter. An empty pool ends the loop at once, because
				// containsAll of an empty list is true, and a 5-letter title with a large pool
				// grows to 15 letters.
				if (letters.size() > 14 || letters.containsAll(letterPool))
					break;
				String makeChar = RandomPicker
						.getInstance().pick(letterPool);

				// Letters already present are skipped. The loop also ends once the pool holds no
				// letter that is not already in the list.
				if (SearchTool.contains(makeChar,
						letters))
					continue;

				letters.add(makeChar);
			}
			return letters;		
		}
		
		public MakeBarView setListener(MakeBarListener listener) {
			this.listener = listener;
			return this;
		}
		
	    public void showTitle() {
	    	titleView.setText(title);

	    }
	}
}
