/*
 * Builds a list of every raw sound resource by name and plays one when its row is tapped. The
 * constructor reads the field names of R.raw through reflection and hands them to SoundManager to
 * rebuild its typing pool. It then binds the rows, so row position i plays the pool entry built
 * from name i.
 */
package com.brivodor.sound;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lib.view.views.LayoutView;
import com.lib.with.vtil.ListViewKit;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoundBodyFactory
{
	private SoundBodyFactory(){}
	public static SoundBodyList create( Context c, View container )
	{
		return new SoundBodyList( c, container );
	}


	public static class SoundBodyList extends  LayoutView
	{

		public ListViewKit.ListHolder  listView;
		public ViewKit.ViewHolder   groupView;

		private ArrayList<String> names   = new ArrayList<String>();
		private OnSoundSelectListener               listener;

		public interface OnSoundSelectListener
		{
			public void  onSelect( int position );
		}
		public SoundBodyList  setListener( OnSoundSelectListener listener )
		{
			this.listener = listener;
			return this;
		}

		private void  notifySelected( int position )
		{
			if ( listener != null )
				listener.onSelect(position);
		}

		private SoundBodyList( Context c, View container )
		{
			super(c, container, R.layout.soundbody_list );
			listView    = ListViewKit.create( c, this.root, R.id.listView , R.layout.soundbody_list_adapt );
			groupView   = ViewKit.find( c, this.root, R.id.groList );
			//======================================================================
			// PREPARE DATA
			Field[] fields= R.raw.class.getFields();
			for( int i=0; i < fields.length; i ++ )
			{
				names.add(fields[i].getName());

			}
			SoundManager.get( c ).loadRawSounds( names );
			bindRows();
		}

		/**
		 * Sets names as the items again and reattaches the bind listener; SoundFragment calls this
		 * to redraw the rows after stopping sounds.
		 */
		public 			void  bindRows()
		{
			listView.setItems( names )
			.setOnBindListener(
					new com.lib.with.vtil.AdapterKit.Adapter.OnBindListener()
					{
						@Override
						public void  onBind ( View view,
								@SuppressWarnings("rawtypes")
								ArrayList objs,
								int position )
						{
							ViewKit.find( context, view, R.id.groMain )
									.setOnClickListener( new com.lib.with.vtil.ViewKit.ViewHolder.OnClickListener() {
										@Override
										public void onClick() {
											// setVolume(1) is needed on each tap because
											// playEffect resets the volume to zero after every
											// play.
											SoundManager.get( context ).setVolume( 1 ).playTyping(position);
										}
									} )
									.setBackgroundColor( position % 2 == 0 ? Color.WHITE : Color.GRAY);

							ViewKit.findChild( context, view, R.id.groTitle, R.id.textTitle )
									.setText( names.get(position) );

						}
					});

		}


	}

}
