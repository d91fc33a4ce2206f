/*
 * Shows the make entries stored under the current make key and lets the user pick one entry for
 * each of five slots. load(index) reads the entries and looks up each entry's key for that slot to
 * get a dictionary meaning and a score. It marks the entry whose type matches the saved selection
 * at that slot, then binds the rows. A row click rewrites that slot of the saved comma-separated
 * selection and calls load again, so the check mark moves to the clicked row. storageKey and
 * selectedIndex are set by load and read by the click handler, so load must run before any click.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.ColorKit;
import com.base.cont.ContentRouter;
import com.base.data.MakeData;
import com.base.data.DictionaryDaoFactory.WordEntry;
import com.zalvitia.list.ListItemsHolder.ListItem;
import com.lib.with.vtil.ListViewKit;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class MakeBodyListFactory
{
	private MakeBodyListFactory(){}
	public static MakeBodyList create( Context c, ViewGroup container )
	{
		return new MakeBodyList( c, container );
	}

	public static class MakeBodyList extends com.lib.view.views.LayoutView
	{
		/**
		 * Cleared and rebuilt on every load; adapter row positions index straight into this list.
		 */
		ArrayList<ListItem>             items       = new ArrayList<ListItem>();
		ListViewKit.ListHolder          listView;
		OnMakeSelectListener            listener;
		String                          storageKey;
		/**
		 * Slot of the five-part selection being shown, set by load and reused by the click handler
		 * to pick the slot to overwrite.
		 */
		int                             selectedIndex;

		public interface OnMakeSelectListener
		{
			public void  onSelect( int position );
		}

		private MakeBodyList( Context c, ViewGroup container )
		{
			super(c, container, R.layout.make_body_list );
			listView         = ListViewKit.create(c, container , R.id.listView, R.layout.make_body_list_adapt )
					.setOnItemClickListener( new ListViewKit.ListHolder.OnItemClickListener() {
						@Override
						public void onItemClick(int position) 
						{	
							// Replace the selected slot of the stored selection and save it back
							ArrayList selection =  com.lib.with.ctil.SplitKit.split(ContentRouter.get( c ).makeDao()
									.findByKey( storageKey )
									.get(0)
									.getSelection() ).toIntegers();
							// This needs findByKey to return at least one entry, and that entry's
							// selection must hold more than selectedIndex values; with slot 2 and
							// a clicked type of 7, "-1,-1,-1,-1,-1" has its third value changed
							// from -1 to 7.
							selection.set( selectedIndex, items.get(position).getType() );
							com.lib.with.ctil.JoinKit.Joiner joinKey     =  com.lib.with.ctil.JoinKit.create();
							for( int i=0; i < selection.size(); i++ ) joinKey.add( selection.get( i )+"" );
							ContentRouter.get( c ).makeDao().updateSelection( storageKey, joinKey.build() );
							
							// Reloading rebuilds items from the store, so the check icon follows
							// the value just saved.
							load( selectedIndex );
						}
					});
		}

		private void  notifySelected( int position )
		{
			if ( listener != null )
				listener.onSelect(position);
		}

		private void  bindItems()
		{
			listView
			.setItems( items )
			.setOnBindListener( new com.lib.with.vtil.AdapterKit.Adapter.OnBindListener()
				{
					@Override
					public void onBind( View view, ArrayList objs, int position )
					{
						com.lib.with.vtil.ViewKit.ViewHolder groMain    = com.lib.with.vtil.ViewKit.get( context, view, R.id.groMain  );
						com.lib.with.vtil.ViewKit.ViewHolder groTitle   = com.lib.with.vtil.ViewKit.get( context, view, R.id.groTitle  );
						groTitle.setText(items.get(position).getDetail() + items.get(position).getTitle());
						groTitle.setSubText(items.get(position).getSubtitle());
						groTitle.setImage(items.get(position).getIconRes() );
						// Even rows get the dark background with red text and odd rows the light
						// background with yellow text.
						if ( ( position % 2 ) == 0 )
						{
							groMain.setBackgroundColor(  ColorKit.get( context ).getColor( R.color.list_dark ) );
							groTitle.setTextColor( ColorKit.get( context ).getColor( R.color.red_dark  ) );
						}
						else
						{
							groMain.setBackgroundColor(  ColorKit.get( context ).getColor( R.color.list_light ) );
							groTitle.setTextColor( ColorKit.get( context ).getColor( R.color.yel_dark  ) );
						}
					}
				});
		}

		public MakeBodyList   setListener( OnMakeSelectListener listener )
		{
			this.listener = listener;
			return this;
		}

		public void load( int loadIndex )
		{
			// loadIndex picks both the key getter below and the selection slot that is compared;
			// callers pass 0 to 4.
			selectedIndex = loadIndex;
			items.clear();

			storageKey = com.lib.with.util.UserPrefs.get(context).getMakeKey();
			ArrayList<MakeData.Entry> list =
					ContentRouter.get( context ).makeDao()
					.findByKey( storageKey );
			for( int i=0; i < list.size(); i ++ )
			{
				String key 				= "";
				String val              = list.get(i).getSelection();
				// An entry with no selection gets five -1 values written, but val stays empty for
				// this pass, so its row shows no check until the next load.
				if ( !com.lib.with.util.TextKit.hasText( val ) )
				{
					ContentRouter.get( context ).makeDao().updateSelection( storageKey, "-1,-1,-1,-1,-1" );
				}

				if 		( loadIndex == 0 ) key = list.get(i).getFirstKey();
				else if ( loadIndex == 1 ) key = list.get(i).getSecondKey();
				else if ( loadIndex == 2 ) key = list.get(i).getThirdKey();
				else if ( loadIndex == 3 ) key = list.get(i).getFourthKey();
				else if ( loadIndex == 4 ) key = list.get(i).getFifthKey();
				String meaning = "";
				if( com.lib.with.util.TextKit.hasText( key) )
				{
					WordEntry wordEntry = ContentRouter.get( context ).wordDic().findWord(key);
					if( wordEntry != null )
						meaning = wordEntry.getMean1();
				}

				ArrayList<Integer> typeList = new ArrayList<Integer>();
				int iconRes = R.drawable.empty;

				if ( com.lib.with.util.TextKit.hasText( val ) )
				{
					typeList = com.lib.with.ctil.SplitKit.split(val).toIntegers();

				}
				// Only a five-value selection is compared; with "3,-1,-1,-1,-1" and loadIndex 0,
				// the entry whose type is 3 gets the check icon.
				if( typeList.size() == 5 )
				{
					if( list.get(i).getType() == typeList.get( loadIndex ))
						iconRes = R.drawable.dit_check;
				}
				ListItem aItem = new ListItem(key);
				aItem.setType(list.get(i).getType());
				aItem.setSubtitle(meaning);
				// The key's score from makeDao, divided by 10 and put in parentheses, is shown
				// ahead of the title by onBind.
				aItem.setDetail("("+ContentRouter.get( context ).makeDao().scoreOf(key)/10 +")");

				aItem.setIconRes(iconRes);
				items.add(aItem);
			}

			// Binding runs after items is complete, so the adapter gets the whole rebuilt list.
			bindItems();
		}
	}
}
