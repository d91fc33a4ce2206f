/*
 * Shows a paged strip of other apps, three per page, with left and right arrow buttons. In normal
 * use loadPages runs twice. The first call finds pages null and starts an AppListLoader request;
 * its callback splits the returned list into AppPage groups and schedules loadPages again. The
 * second call finds pages set, binds them to the pager and sets which arrows show. Each bound page
 * fills three named slots through bindAppSlot, and tapping a filled slot opens that app's link
 * through ExternalIntents.
 */
package com.base.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.google.git.AppListLoader;
import com.lib.view.views.LayoutView;
import com.lib.with.util.Delay;
import com.lib.with.util.ExternalIntents;
import com.lib.with.vtil.ListAdapterKit;
import com.lib.with.vtil.PagerKit;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class AppPager {
    private AppPager(){}

    public static AppPagerView create(Context con, ViewGroup parent){
        return new AppPagerView(con, parent);
    }

    public static class AppPagerView extends LayoutView {
        PagerKit.Pager pager;
        ViewKit.Holder leftButton;
        ViewKit.Holder rightButton;
        /**
         * Null until the first load callback succeeds; loadPages reads null as the signal to fetch
         * rather than bind.
         */
        ArrayList<AppPage> pages;
        PagerListener listener;




        private AppPagerView(Context con, ViewGroup parent) {
            super(con, parent, R.layout.main_body_4admcu);
            pager = PagerKit.create(con, parent, R.id.viewPager, R.layout.main_body_4admcu_adapt);





            // Both arrows start hidden and are shown only by the page-change listener or
            // updatePagerButtons, once pages exist.
            leftButton = ViewKit.find(con, parent, R.id.groPagerLeft)
                    .setOnPress(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            pager.previous();
                        }
                    }).hide();
            rightButton = ViewKit.find(con, parent, R.id.groPagerRight)
                    .setOnPress(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            pager.next();
                        }
                    }).hide();
            // With a single page, index 0 is also size - 1, so both arrows end up hidden. The
            // listener reads pages, so pages must be set before any page is selected.
            pager.setOnPageChange(new PagerKit.Pager.PageListener() {
                @Override
                public void onPageSelected(int i) {
                    leftButton.show();
                    rightButton.show();
                    if(i == 0){
                        leftButton.hide();
                    }
                    if(i == pages.size() - 1){
                        rightButton.hide();
                    }
                }
            });

        }

        private void notifyListener(int code) {
            if(listener != null){
                listener.onAction(code);
            }
        }

        /**
         * index is a slot number from 0 to 2, matched to views named "groApp" plus the index and
         * "groAppNew" plus the index. A slot past the end of apps is hidden: on a last page
         * holding one app, slots 1 and 2 are hidden. The new-badge view is updated only for filled
         * slots.
         */
        private void bindAppSlot(View page, ArrayList<AppListLoader.AppInfo> apps, int index){
            if(apps.size() <= index){
                ViewKit.findByName(context, page, "groApp" + index).hide();
            } else{
                ViewKit.findByName(context, page, "groApp" + index)
                        .setOnClick(new ViewKit.Holder.ClickListener() {
                            @Override
                            public void onClick() {
                                openUrl(apps.get(index).getLink());
                            }
                        }).setText(apps.get(index).getName())
                        .setSubText(apps.get(index).getDescription())
                        .setImageUrl(apps.get(index).getIconUrl())
                        .show();
                // A new flag of exactly 1 shows the new badge; any other value sets the empty
                // drawable, so a reused view drops an old badge.
                ViewKit.findByName(context, page, "groAppNew" + index).setFrameRes(R.drawable.main_admcu_img_rect)
                        .setImageRes(apps.get(index).getNewFlag() == 1? R.drawable.main_admcu_new : R.drawable.empty);

            }
        }

        private void openUrl(String url) {
            ExternalIntents.with(context).openAppLink(url).start();
        }

        /**
         * Applies the same arrow rule as the page-change listener, using the pager's current index
         * right after binding.
         */
        private void updatePagerButtons() {
            int current = pager.getCurrent();
            leftButton.show();
            rightButton.show();
            if(current == 0){
                leftButton.hide();
            }
            if(current == pages.size() - 1){
                rightButton.hide();
            }
        }

        public interface PagerListener{
            void onAction(int code);
        }

        public AppPagerView setListener(PagerListener l){
            this.listener = l;
            return this;
        }

        /**
         * Returns this for chaining; the first call returns before any data has arrived.
         */
        public AppPagerView loadPages() {
            if(pages == null){
                AppListLoader.with(context).setCallback(new AppListLoader.Request.Callback() {
                    @Override
                    public void onLoaded(ArrayList<AppListLoader.AppInfo> apps) {


                        if(apps != null){
                            // Seven apps give pages of 3, 3 and 1. Six give 3 and 3, because the
                            // size check below drops the trailing empty page. An empty list gives
                            // no pages.
                            pages = new ArrayList<>();
                            AppPage page = new AppPage();

                            for(int i = 0; i < apps.size(); i ++){
                                if(page.addApp(apps.get(i))){
                                    pages.add(page);
                                    page = new AppPage();
                                }
                            }
                            if(page.getApps().size() > 0){
                                pages.add(page);
                            }
                            // Pages are ready: run again to bind them
                            Delay.after(1).then(new Delay.Task.Action() {
                                @Override
                                public void run() {
                                    loadPages();
                                }
                            });


                        } else {
                            // If no earlier load succeeded, a null result leaves pages null, so a
                            // later loadPages call fetches again instead of binding.
                            if(pages != null){
                                pages.clear();
                            }
                        }
                    }
                }).load();
            } else{
                bindPages();
                updatePagerButtons();
            }
            return this;
        }

        /**
         * The pager is cleared first so repeated calls start empty. The binder ignores its items
         * argument and reads pages by position, so pages must not change between setItems and
         * binding.
         */
        public void bindPages() {
            pager.clear();
            pager.setItems(pages, new ListAdapterKit.Adapter.ItemBinder() {
                @Override
                public void onBind(View page, ArrayList items, int i) {
                    if(pages == null){
                        return;
                    }


                    ArrayList<AppListLoader.AppInfo> apps = pages.get(i).getApps();

                    bindAppSlot(page, apps, 0);
                    bindAppSlot(page, apps, 1);
                    bindAppSlot(page, apps, 2);
                }
            });



        }
    }

    public static class AppPage{

        ArrayList<AppListLoader.AppInfo> apps = new ArrayList<>();
        /**
         * Returns true only on the third add, which tells the loader loop to close this page and
         * start a new one; a fourth add would return false.
         */
        public boolean addApp(AppListLoader.AppInfo app) {
            apps.add(app);
            return (apps.size() == 3);

        }

        public ArrayList<AppListLoader.AppInfo> getApps() { return apps; }
    }
}
