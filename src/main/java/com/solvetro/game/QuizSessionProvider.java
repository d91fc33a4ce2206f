/*
 * Turns one stored game record into the data a quiz screen shows: a page list titled with the
 * record's word, and a list of panel tiles. getSession creates a new session on each call from a
 * lazily made singleton provider. setup must run before the getters, which return null until it
 * does.
 */
package com.solvetro.game;

import android.content.Context;

import com.base.data.GameDbFactory.GameRecord;
import com.solvetro.act.PagerFactory.PageItem;
import com.solvetro.act.PagerFactory.PageList;
import com.solvetro.act.PanelFactory.PanelItem;
import com.lib.with.ctil.TextSplitter;

import java.util.ArrayList;

public class QuizSessionProvider {
    private static QuizSessionProvider instance;

    private QuizSessionProvider() {

    }
    private QuizSession newSession(){
        return new QuizSession();
    }
    public static QuizSession getSession(){
        if(instance==null){
            instance = new QuizSessionProvider();
        }
        return instance.newSession();
    }
    public class QuizSession
    {
        Context context;
        PageList board;
        ArrayList<PanelItem> tiles;
        int rows,cols;
        private QuizSession()
        {

        }

        public QuizSession setup(Context context,
                                 int rows,int cols,
                                 GameRecord record)
        {
            this.context= context;
            this.rows = rows;
            this.cols = cols;

            board = new PageList(record.getWord());
            // Meanings are added in reverse order, third first, and only that first page is marked
            // checked.
            board.addItem(new PageItem(record.getMean3()).setChecked(true));
            board.addItem(new PageItem(record.getMean2()));
            board.addItem(new PageItem(record.getMean1()));

            tiles = new ArrayList<>();
            // The record's panel string is split into pieces, and each piece becomes one tile.
            ArrayList<String> panelCombi = TextSplitter.of(record.getPanelCom()).toList();

            for (int k=0;k<panelCombi.size();k++) {
                tiles.add(new PanelItem(panelCombi.get(k)));
            }
            // A trailing tile with empty text is always appended, so n pieces give n + 1 tiles.
            tiles.add(new PanelItem(""));

            return this;
        }

        public PageList getBoard() {
            return board;
        }

        public ArrayList<PanelItem> getTiles() {
            return tiles;
        }

    }

}
