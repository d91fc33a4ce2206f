/*
 * Shows the current step's pages in a swipeable pager with left and right arrow buttons, and
 * defines the PageList and PageItem data the pages come from. bind keeps the shared QuestFlow. In
 * the Create phase it clears the pager and takes its pages from the flow's current step. In the
 * GameHint phase it opens a dialog showing the step label. Every bind refills the pager. Each page
 * change plays a flip sound, updates the arrows, raises a shared animation position, notifies the
 * listener and asks the flow for input. Because of this, bind must run in Create before any page
 * change, since the change handler reads pages and gameState.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.AnimationManager;
import com.zalvitia.yesno.YesNo9Dialog;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.LayoutView;
import com.lib.with.ctil.TextPicker;
import com.lib.with.util.TextCheck;
import com.lib.with.util.TextCompare;
import com.lib.with.vtil.ListTool;
import com.lib.with.vtil.PagerTool;
import com.lib.with.vtil.ViewTool;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class PagerFactory {

    private PagerFactory() {
    }

    public static PagerView create(Context context, ViewGroup container) {
        return new PagerView(context, container);
    }

    public static class PagerView extends LayoutView {

        PagerTool.Pager pager;
        ViewTool.Item leftButton;
        ViewTool.Item rightButton;
        PagerListener listener;
        ArrayList<PageItem> pages;
        QuestFlow gameState;

        public interface PagerListener {
            void onPageSelected(int index);
        }

        private PagerView(Context context, ViewGroup container) {
            super(context, container, R.layout.game_body_1pager);
            // The pager and both arrows are looked up in the container passed in, not in this
            // view's own inflated root.
            pager = PagerTool.create(context, container, R.id.viewPager, R.layout.game_body_1pager_adapt);
            leftButton = ViewTool.find(context, container, R.id.groPagerLeft).setOnClick(new ViewTool.Item.OnClick() {
                @Override
                public void onClick() {
                    // Both arrows start hidden and only appear through the page-change handler
                    // below.
                    pager.previous();
                }
            }).hide();
            rightButton = ViewTool.find(context, container, R.id.groPagerRight).setOnClick(new ViewTool.Item.OnClick() {
                @Override
                public void onClick() {
                    pager.next();
                }
            }).hide();
            // Each page change shows both arrows, then hides the one at an end; a single page
            // hides both.
            pager.setOnPageChange(new PagerTool.Pager.OnPageChange() {
                @Override
                public void onPageChanged(int index) {
                    SoundManager.get(context).playPageFlip();
                    leftButton.show();
                    rightButton.show();
                    if (index == 0) {
                        leftButton.hide();
                        if (pages.size() == 1) {
                            rightButton.hide();
                        }
                        // Each branch raises the shared animation position but never lowers it: 0
                        // on the first page, 1 on a middle page, 2 on the last page. For example,
                        // visiting the last page sets it to 2, and returning to page 0 leaves it
                        // at 2.
                        if (AnimationManager.getAnimation(context).getPosition() <= 0) {
                            AnimationManager
                                    .getAnimation(context).setPosition(0);
                        }
                    } else if (index == pages.size() - 1) {
                        rightButton.hide();
                        if (AnimationManager.getAnimation(context).getPosition() <= 2) {
                            AnimationManager
                                    .getAnimation(context).setPosition(2);
                        }
                    } else {
                        if (AnimationManager.getAnimation(context).getPosition() <= 1) {
                            AnimationManager
                                    .getAnimation(context).setPosition(1);
                        }
                    }
                    notifyListener(index);
                    // Every page change, including arrow presses, returns the flow to waiting for
                    // input.
                    gameState.requestInput();
                }
            });
        }

        private void notifyListener(int index) {
            if (listener != null) {
                listener.onPageSelected(index);
            }
        }

        // ── public interface ──────────────────────────────────────────

        public PagerView setListener(PagerListener listener) {
            this.listener = listener;
            return this;
        }

        public PagerView bind(QuestFlow gameState) {
            this.gameState = gameState;
            if (gameState.isInPhase(GamePhase.Create)) {
                // Pages are replaced only here; in other phases bind keeps the list from the last
                // Create and only redraws it.
                pager.clear();
                pages = gameState.getGameFlow().getStep().getItems();
            } else if (gameState.isInPhase(GamePhase.Start)) {
                // empty
            } else if (gameState.isInPhase(GamePhase.UserInput)) {
                // empty
            } else if (gameState.isInPhase(GamePhase.GameHint)) {
                YesNo9Dialog.create(context)
                        .setListener(new YesNo9Dialog.YesNo9DialogView.YesNo9Listener() {
                            @Override
                            public void onOptionSelected(int index) {
                                // Whichever option is chosen, the hint dialog hands control back
                                // to user input.
                                gameState.requestInput();
                            }
                        })
                        .setColorIndex(90)
                        .setThreeTexts(
                                "Hint",
                                gameState.getGameFlow().getStep().getLabel(),
                                "\ud655\uc778")
                        .show();
            }
            populatePages();
            return this;
        }

        public void populatePages() {
            // The binder reads titles from the pages field, not from the items argument the
            // adapter passes in.
            pager.setItems(pages, new ListTool.Adapter.Binder() {
                @Override
                public void bind(View pageView, ArrayList items, int index) {
                    // Attaches an empty tap handler to each page's main group, so taps on a page
                    // do nothing here.
                    ViewTool.find(context, pageView, R.id.groMain).setOnTap(new ViewTool.Item.OnClick() {
                        @Override
                        public void onClick() {
                            // empty
                        }
                    });
                    ViewTool.find(context, pageView, R.id.groTitle)
                            .setTitle(pages.get(index).getTitle());
                    ViewTool.Item winImage = ViewTool.find(context, pageView, R.id.groWin);
                    int drawable;
                    // Only the first three pages get a win image (win1, win2, win3); for any later
                    // index the binder returns before setIcon.
                    if (index == 0) {
                        drawable = R.drawable.game_page_win1;
                    } else if (index == 1) {
                        drawable = R.drawable.game_page_win2;
                    } else {
                        if (index != 2) {
                            return;
                        }
                        drawable = R.drawable.game_page_win3;
                    }
                    winImage.setIcon(drawable);
                }
            });
        }
    }

    /**
     * A named group of pages whose label is revealed piece by piece on successive getLabel calls.
     */
    public static class PageList {

        ArrayList<PageItem> items = new ArrayList<>();
        String name;
        String label;

        public PageList(String name) {
            this.name = name;
        }

        public void addItem(PageItem item) {
            items.add(item);
        }

        // Each call extends the label with the next part of the name until it is complete.
        public String getLabel() {
            // While the label has no text, as before the first call, it starts from offset 0 of
            // the name. After that, each call appends what TextPicker gives from the current label
            // length, so the label never shrinks.
            if (!TextCheck.notEmpty(label)) {
                label = TextPicker.of(name).nextFrom(0);
            } else if (!TextCompare.same(label, name)) {
                label = label + TextPicker.of(name).nextFrom(label.length());
            }
            return label;
        }

        public ArrayList<PageItem> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One page entry; checked starts false and setChecked returns the item so calls can be
     * chained.
     */
    public static class PageItem {

        String title;
        boolean checked;

        public PageItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public PageItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }
    }
}
