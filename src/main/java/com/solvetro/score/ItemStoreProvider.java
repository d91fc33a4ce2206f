/*
 * Keeps per-type item counts in preferences, plus a fixed catalogue of four item descriptions
 * built from them. getStore returns a new store on each call from a lazily made singleton
 * provider. Each store copies the saved counts into its Item objects when constructed, so a store
 * must be fetched again to see changes made since. Counts are stored under "item" plus the type
 * id, and default to 1 when nothing is saved.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PrefStore;
import com.lib.with.util.NumberText;
import com.lib.with.util.RandomGen;
import com.lib.with.vtil.ItemRowView;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ItemStoreProvider {

    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;

    public static final double RATE_SMALL = 0.05;
    public static final double RATE_LARGE = 0.1;

    private static ItemStoreProvider instance;

    private ItemStoreProvider() {

    }

    private ItemStore createStore(Context context) {
        return new ItemStore( context);
    }

    public static ItemStore getStore(Context context) {
        if (instance == null) {
            instance = new ItemStoreProvider();
        }
        return instance.createStore(context);
    }

    public class ItemStore extends PrefStore {
        ArrayList<Item> items;
        private static final int DEFAULT_LEVEL = 1;
        private ItemStore(Context context) {
            super(context);
            items = new ArrayList<>();

            items.clear();
            // Type 0 has no entry, so findItem(ITEM_TYPE_0) returns null. Arguments follow the
            // Item constructor order: index, saved count as value, name, level, cost, count.
            items.add(new Item(   ITEM_TYPE_1,getItemLevel(ITEM_TYPE_1),"Hint",3,200,
                    R.drawable.empty));
            items.add(new Item( ITEM_TYPE_2,getItemLevel(ITEM_TYPE_2),"Stage",1,1000,
                    R.drawable.empty));
            items.add(new Item(   ITEM_TYPE_3,getItemLevel(ITEM_TYPE_3),"Word",1,1,
                    R.drawable.empty));
            items.add(new Item(  ITEM_TYPE_4,getItemLevel(ITEM_TYPE_4),"Mean",1,10,
                    R.drawable.empty));

        }
        private void saveItemLevel(int typeId,int level) {
            putInt("item" + typeId, level);
        }
        /**
         * Clamps at zero, so a count of 0 stays 0 rather than going negative.
         */
        public void decrementItem(int typeId) {
            int level = getItemLevel(typeId);
            level--;
            if(level<0) level=0;
            saveItemLevel(typeId,level);
        }
        public void incrementItem(int typeId) {
            saveItemLevel(typeId,getItemLevel(typeId)+1);
        }
        /**
         * No clamp here; a negative value lowers the saved count and can take it below zero.
         */
        public void addToItem(int typeId,int value) {
            saveItemLevel(typeId,getItemLevel(typeId)+value);
        }
        public int getItemLevel(int typeId) {
            return getInt("item" + typeId, DEFAULT_LEVEL);
        }
        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * Linear search by index; returns null when no item has that id.
         */
        public Item findItem(int id) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getIndex() == id) {
                    return items.get(k);
                }
            }
            return null;
        }

        public Item getItem(int id) { return findItem(id); }
        public void purchase(int typeId, int value) { addToItem(typeId, value); }
        public void add(int typeId, int value) { addToItem(typeId, value); }

        public Item drawRandomItem() {
            // Any draw outside 1 to 4 matches no item and yields null.
            int r = RandomGen.get().between(1, 6);

            return findItem(r);
        }

        /**
         * Writes the same key as saveItemLevel, exposed publicly.
         */
        public void setItemLevel(int typeId,int level) {
            putInt("item" + typeId, level);
        }
    }


    public static class Item {
        /**
         * value is the saved count at construction and level is the fixed level passed in. Neither
         * follows later preference writes.
         */
        private int index, value,level,cost,count;
        private String name;
        private ItemRowView.Row purchase;

        public Item(int index, int value, String name, int level,int cost,int count) {

            this.index=index;
            this.value = value;
            this.name = name;
            this.level = level;
            this.cost = cost;
            this.count = count;
        }

        public String getLevelLabel()
        {
            // Adds one to RandomGen.below(level), so a draw of 0 shows as "1".
            int i = RandomGen.get().below(level);
            i++;
            return  "" + i;
        }
        public int getCost() {
            return cost;
        }

        public int getLevel() {
            return level;
        }


        public String getCostText() {
            return NumberText.of(cost).format();
        }

        public ItemRowView.Row getPurchase() {
            return purchase;
        }

        public int getIndex() {
            return index;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getNameWithLevel() {
            // Shows the fixed level, while getNameWithValue shows the saved count. A Stage item
            // with 5 saved gives "Stage : 1" here and "Stage : 5" there.
            return name + " : " + (level);
        }

        public String getNameWithValue() {
            return name +  " : " + (value);
        }

        public int getCount() {
            return count;
        }

        public Item withPurchase(ItemRowView.Row purchase) {
            // Stores the row and returns this for chaining.
            this.purchase = purchase;
            return this;
        }

        public void setIndex(int index) {
            this.index = index;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setCount(int count) {
            this.count = count;
        }
    }
}
