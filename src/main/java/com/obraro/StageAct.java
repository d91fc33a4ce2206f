/*
 * Hosts the stage-selection screen. onCreate sets up the fragment manager, builds a StageFragment
 * and adds its view, and then asks PurchaseManager to show an ad. Lifecycle events are then passed
 * on to that fragment: refresh, pause and resume.
 */
package com.obraro;

import android.content.Context;
import android.os.Bundle;

import com.comm.adview.PurchaseManager;
import com.comm.init.ThemeResources;
import com.lib.frag.parent.BaseAct;
import com.mcu.game.cross.quiz.free.R;

public class StageAct extends BaseAct {

    private StageFragment fragment;

    public static int mode = 1;

    @Override
    public void onClose() {
    }

    @Override
    public Context getActContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Relies on onCreate having already assigned fragment.
        fragment.refresh();
    }

    @Override
    public void onEvent( int data) {
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_act_body_adview);
        // The fragment manager must be set up before the body fragment is added to R.id.frameBody
        // below.
        fragManager.setup( context, R.id.layAct, ThemeResources.getIds(context).getStageBack(),  R.color.main_back, false);

        fragment = new StageFragment(context);
        // createView() builds the body fragment and attaches it, which is what sets the
        // StageFragment's body field.
        fragManager.add( R.id.frameBody,  fragment.createView());
        // The ad is requested only after the body has been added to fragManager.
        PurchaseManager.getInstance(context).showAd(fragManager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The base class runs first, and then the fragment calls onExit on the stage view.
        // onResume mirrors this with onEnter.
        fragment.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.resume();
    }
}
