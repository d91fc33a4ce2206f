/*
 * Builds a popup for getting gold: a free ad reward and two paid packs, each on its own button.
 * Every reward button dismisses the popup and then starts the ad or purchase, whose callback
 * credits CoinManager, shows a toast and reports code 1 through notifyReward. The listener hears
 * other codes too: 8 from the top button, 0 from close and 9 from a touch outside, which leaves
 * the popup open. bindPrices fills the labels and setListener chooses who hears the codes, both
 * before show, as TopBar does.
 */
package com.base.main;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.comm.adview.ChargeAdHelper;
import com.comm.adview.PurchaseFlow;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.PopupView;
import com.solvetro.score.CoinManager;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.NumberText;
import com.lib.with.util.PriceText;
import com.lib.with.util.ResStrings;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class GoldBarFactory {
	private GoldBarFactory() { }
	public static GoldBar create( Context context ) {
		return new GoldBar( context );
	}
	
	//   ======================================== gold bar
	//
	public static class GoldBar extends PopupView {
		public interface GoldBarListener {
			void onAction( int code );
		}
		
		GoldBarListener listener;
		
		private GoldBar(final Context context) {
			// bindViews runs before any inherited view such as topButton or closeButton is
			// touched.
			super(context, R.layout.main_bar_gold_dit, 0);
			
			bindViews();
			
			ThemeResources.ThemeResourceIds ids = ThemeResources.getIds(context);
			
			topButton.setOnClick( new ViewFinder.Item.ClickAction() { @Override public void onClick() {
				notifyReward( 8, true );
			}});
			closeButton.setOnClick( new ViewFinder.Item.ClickAction() { @Override public void onClick() {
				notifyReward( 0, true );
			}});
			// The popup's own yes and no buttons are hidden; the three gold buttons take their
			// place.
			noButton.hide();
			yesButton.hide();
			
			freeButton = ViewFinder.find(context, root, R.id.groFree)
					.setSoundType(3)
					.setOnClick( new ViewFinder.Item.ClickAction() { @Override public void onClick() {   	
						SoundManager.get(context).playClick();
						dismiss();
						
						ChargeAdHelper
							.createBuilder(context)
							.setListener(new ChargeAdHelper.ChargeAdBuilder.ResultListener() {
								@Override public void onResult(int result) {
									// Only result 1 from the ad counts as a reward; any other
									// result leaves gold and the listener untouched.
									if (result == 1 ) {
										CoinManager.get(context).addAdReward();
										Toaster.make(context, ResStrings.get(context, R.string.mcu_congratulations_charged))
											.show();
										notifyReward( 1, true );
									}
								}
							}).showAd(true);
			   		
					}})
					.setOnLongClick(new ViewFinder.Item.LongClickAction() { @Override public boolean onLongClick() { 
						// When ConfigStore.debugGold is set, a long press grants the ad reward
						// without showing an ad; otherwise the press does nothing.
						if ( ConfigStore.debugGold ) {
							CoinManager.get(context).addAdReward();
							Toaster.make(context, ResStrings.get(context, R.string.mcu_congratulations_charged))
								.show();
							notifyReward( 1, true );
			     			
						} 
						
						return false; }})
					.setTextStyle( ids.getThemeBodyTitle() )
					.setSubTextStyle( ids.getThemeBtnTitle() )
					.setBackground( ids.getDitBtnYes260() );
			
			pay1Button = ViewFinder.find(context, root, R.id.groPay1)
					.setSoundType(3)
					.setOnClick( new ViewFinder.Item.ClickAction() { @Override public void onClick() {
						SoundManager.get(context).playClick();
						dismiss();
						PurchaseFlow
							.createFlow(context)
							.purchaseProduct999( new PurchaseFlow.PurchaseFlowBuilder.PurchaseCallback() {
								@Override public void onResult(int result) {
									// Only result 2 credits the small pack; the large pack below
									// follows the same rule.
									if (result == 2 ) {
										CoinManager.get(context).addSmallPack();
										Toaster.make(context, ResStrings.get(context, R.string.mcu_congratulations_charged))
											.show();
										notifyReward( 1, true );
									} 
								}
							});
					}})
					.setTextStyle( ids.getThemeBodyTitle() )
					.setSubTextStyle( ids.getThemeBtnTitle() )
					.setBackground( ids.getDitBtnYes260() );

			pay2Button = ViewFinder.find(context, root, R.id.groPay2)
					.setSoundType(3)
					.setOnClick( new ViewFinder.Item.ClickAction() { @Override public void onClick() {
						SoundManager.get(context).playClick();
						dismiss();
						PurchaseFlow
							.createFlow(context)
							.purchaseProduct1990( new PurchaseFlow.PurchaseFlowBuilder.PurchaseCallback() {
								@Override public void onResult(int result) {
									if (result == 2 ) {
										CoinManager.get(context).addLargePack();
										Toaster.make(context, ResStrings.get(context, R.string.mcu_congratulations_charged))
											.show();
										notifyReward( 1, true );
									} 
								}
							});
					}})
					.setTextStyle( ids.getThemeBodyTitle() )
					.setSubTextStyle( ids.getThemeBtnTitle() )
					.setBackground( ids.getDitBtnYes260() );
			
			ViewRegistry.get(context).register(titleView,
					freeButton, pay1Button, pay2Button );
		}
		
		//   ======================================== price
		//
		ViewFinder.Item freeButton;
		ViewFinder.Item pay1Button;
		ViewFinder.Item pay2Button;
		public GoldBar bindPrices() {
			titleView.setText("Buy Gold");
			
			freeButton.setText( "+ " + NumberText.of(CoinManager.AD_REWARD).format() ).setSubText( "Free Ad" );
			// The coin amounts come from the CoinManager constants with a leading plus sign, and
			// each price line comes from PriceText.format with the fixed arguments shown.
			pay1Button.setText( "+ " + NumberText.of(CoinManager.SMALL_PACK).format() ).setSubText(PriceText.get(context).format(999, 1));
			pay2Button.setText( "+ " + NumberText.of(CoinManager.LARGE_PACK).format() ).setSubText(PriceText.get(context).format(1990, 2));
					
			return this;
		}
		
		//   ======================================== action
		//
		public GoldBar setListener( GoldBarListener listener  ) {
			this.listener = listener;
			
			return this;
		}
		/**
		 * Plays a click, passes the code to the listener when one is set, then dismisses only if
		 * asked; with no listener the code is dropped.
		 */
		private void notifyReward( int payment, boolean dismiss ) {
			SoundManager.get(context).playClick();
			
			if (listener != null) listener.onAction( payment );
			if (dismiss) {
				dismiss();
			}
		}

		@Override public void onOutsideTouch() {
			notifyReward( 9, false );
		}
		
	}
}
