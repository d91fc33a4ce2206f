/*
 * Hosts the main screen: createFragment makes a MainBodyFragment and keeps the host controller,
 * the body fragment's createView builds a MainView made of a top bar and body buttons, and
 * onPrepare hands the host down to the top bar. refresh redraws both parts. createFragment has to
 * run before onPrepare or refresh, and mainView stays null until createView has run.
 */
package com.base.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentHost;
import com.lib.frag.parent.FragmentPart;
import com.lib.view.views.PageView;
import com.mcu.game.cross.quiz.free.R;

public class MainFragment extends FragmentPart {
	@Override public void onPrepare(Bundle savedInstanceState) {
		// host comes from createFragment; the top bar needs it when its menu button opens the menu
		// popup.
		bodyFragment.mainView.setHost( host );
	}
	public MainFragment(Context context) {
		super(context);
		
	}
	
	MainBodyFragment bodyFragment;
	FragmentHost.Controller host;
	public BaseFragment createFragment( FragmentHost.Controller host ) {
		bodyFragment = MainBodyFragment.newInstance(context);
		
		this.host = host;
		return register(bodyFragment);
	}
	
	//   ======================================== refresh
	//
	public void refresh() {
		bodyFragment.mainView.refreshAll();
	}
	
	
	public static class MainViewFactory {
		private MainViewFactory() { }
		
		public static MainView create( Context context, View root ) {
			return new MainView( context, root );
		}
		
		public static class MainView extends PageView {

			public interface MainViewListener {
				void onAction( int result );
			}
			
			//   ======================================== MainView
			//
			MainBody.MainBodyView buttons;
			TopBarFactory.TopBar topBar;
			
			private MainView(Context context, View root) {
				super(context, root, R.layout.main);

				setMode(1);
				
				topBar = TopBarFactory.create( this.context, container );
				buttons = MainBody.create( this.context, container )
						.setListener(new MainBody.MainBodyView.BodyListener() {
					@Override public void onAction(int result) {
						// Only result 1 from the body redraws the top bar values and the buttons,
						// the same pair refreshAll updates.
						if (result == 1 )	{
							topBar.refreshValues();
							buttons.updateButtons();
						}
					}
				});
				
				
			}
			
			//   ======================================== listener
			//
			MainViewListener listener;
			public MainView setListener( MainViewListener listener ) {
				this.listener = listener;
				
				return this;
			}
			private void dispatchAction( int result ) {
				if( listener != null ) 		listener.onAction(result);
			}
			
			public void refreshAll() {
				topBar.refreshValues();
				buttons.updateButtons();
			}
			
			public void setHost( FragmentHost.Controller host ) {
				topBar.setHost( host );
			}
		}
	}
	
	
	public static class MainBodyFragment extends BaseFragment {
		public static MainBodyFragment newInstance(Context c) {
			MainBodyFragment f = new MainBodyFragment();
			// hostContext is set only here and createView reads it, so instances need to come from
			// newInstance.
			f.hostContext = c;
			
			return f;
		}
		
		public MainViewFactory.MainView mainView;

		@Override public View createView(LayoutInflater inflater, ViewGroup container) {
			View v = inflate(R.layout.a_body_linear);
			// mainView is assigned only here, so MainFragment.refresh and onPrepare depend on this
			// view already existing.
			mainView = MainViewFactory.create( hostContext, v );
			
			return v;
		}
	}
}
