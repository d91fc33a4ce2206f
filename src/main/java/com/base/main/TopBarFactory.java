/*
 * Builds the main screen's top bar with rank, score, gold and menu buttons. Rank and score both
 * start the score-submit flow, gold opens the gold popup and redraws the shown totals when it
 * reports code 1, and menu opens the menu popup with the host set through setHost. refreshValues
 * writes the current score and gold into the two text buttons, and MainView.refreshAll calls it.
 * setHost has to run before the menu is tapped, which MainFragment.onPrepare takes care of.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.score.CoinManager;
import com.solvetro.score.GamesManager;
import com.solvetro.score.ScoreManager;
import com.lib.frag.parent.FragmentHost;
import com.lib.view.views.PanelView;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class TopBarFactory {

	private TopBarFactory() { }
	
	public static TopBar create( Context context, ViewGroup parent ) {
		return new TopBar( context, parent);
	}
	//   ======================================== top bar
	//
	public static class TopBar extends PanelView {

		public interface TopBarListener {
			void onAction( int code );
		}
		
		ViewFinder.Item scoreButton;
		ViewFinder.Item goldButton;
		ViewFinder.Item rankButton;
		ViewFinder.Item menuButton;
		
		TopBarListener listener;
		
		private TopBar(Context context, ViewGroup parent) {
			super(context, parent, R.layout.main_bar );

			ThemeResources.ThemeResourceIds ids = ThemeResources.getIds(this.context);

			ViewFinder.find(this.context, container, R.id.groMainBar).setImage( ids.getMainBar() );
			
			// Rank and score share onRankClicked, so either button leads to the same flow.
			rankButton = ViewFinder.find(this.context, container, R.id.groRank).enablePress().setOnClick(new ViewFinder.Item.ClickAction() {
				@Override public void onClick() {
					onRankClicked();
				}
			}).setImage( ids.getMainBarRank() );

			scoreButton = ViewFinder.find(this.context, container, R.id.groScore).enablePress().setOnClick(new ViewFinder.Item.ClickAction() {
				@Override public void onClick() {	
					onRankClicked();
				}
			}).setImage( ids.getMainBarScore() )
			.setTextStyle( ids.getThemeText() );

			goldButton = ViewFinder.find(this.context, container, R.id.groGold).enablePress().setOnClick(new ViewFinder.Item.ClickAction() {
				@Override public void onClick() {
					showGoldBar();
				}
			}).setImage( ids.getMainBarGold() )
			.setTextStyle( ids.getThemeText() );
			
			menuButton = ViewFinder.find(this.context, container, R.id.groMenu).enablePress().setOnClick(new ViewFinder.Item.ClickAction() {
				@Override public void onClick() {
					
					MenuBar
						.create(TopBar.this.context)
						.setupMenu( host )
						.show();
					
				}
			}).setImage( ids.getMainBarMenu() );
			
			// Only the score and gold buttons, the two that show text, are registered with
			// ViewRegistry.
			ViewRegistry.get(this.context).register(scoreButton, goldButton);
			

		}
		
		FragmentHost.Controller host;
		public void setHost(FragmentHost.Controller host) {
			this.host = host;
		}
		//   ======================================== action
		//
		public TopBar setListener( TopBarListener listener  ) {
			this.listener = listener;
			
			return this;
		}
		private void onRankClicked() {
			// A result of 2 ends the flow; any other result goes on to checkAndRefresh.
			GamesManager.getClient(context).submitScore( 0, new GamesManager.GamesClient.ResultListener() {
				@Override public void onResult(int result) {
					if (result != 2) {
						checkAndRefresh();
					}
				}
			});
		}
		private void checkAndRefresh() {
			// Logout is offered only when checkSignIn is true, and the values are redrawn whatever
			// result the confirmation gives.
			if ( GamesManager.getClient(context).checkSignIn() ) {
				GamesManager.getClient(context).confirmLogout(new GamesManager.GamesClient.ResultListener() {
					@Override public void onResult(int result) {
						refreshValues(); } });
			}
		}
		private void notifyListener( int command ) {
			if (listener != null) listener.onAction(command);
		}
		//   ======================================== score
		//
		public void refreshValues() {
			// The score read with argument 0 and the gold total are fetched fresh from their
			// managers on every call.
			scoreButton.setText(ScoreManager.getStore(context).getScore(0));
			goldButton.setText(CoinManager.get(context).getGold());
		}
		//   ======================================== gold
		//
		private void showGoldBar() {
			GoldBarFactory
				.create(context)
				.setListener(new GoldBarFactory.GoldBar.GoldBarListener() {
					@Override public void onAction( int code ) {
						// Only code 1, sent after gold is added, triggers a redraw; close, outside
						// touch and the top button leave the bar as it is.
						if (code == 1) {
							refreshValues();
						}
					} 
			}).bindPrices().show();
			
		}
		
	}
}
