/*
 * Builds a grid of cells from a row and column count and returns each cell's size multiplied by a
 * scale. The provider is a lazily created singleton, and getBuilder hands out a new builder on
 * each call. build must run before the size and cell getters, because it creates the cell list
 * they index. Each cell takes its width and height from its index through GridMath when it is
 * constructed, and the builder only multiplies those by the stored scale.
 */
package com.solvetro.game;

import com.lib.with.ctil.GridMath;
import com.lib.with.util.SizeFactory;

import java.util.ArrayList;

public class GridProvider {
    private static GridProvider instance;

    private GridProvider() {

    }
    private GridBuilder createBuilder(){
        return new GridBuilder();
    }
    public static GridBuilder getBuilder(){
        if(instance==null){
            instance = new GridProvider();
        }
        return instance.createBuilder();
    }


    public class GridBuilder
    {
        ArrayList<GridCell> cells;
        int scale;
        private GridBuilder()
        {

        }
        /**
         * Replaces any earlier cells and scale. It creates row × column cells in row-major loop
         * order, so 3 rows and 4 columns give 12 cells.
         */
        public GridBuilder build(int row,int column,int scale)
        {
            this.scale = scale;
            cells = new ArrayList<>();
            for(int r=0;r<row;r++)
                for(int c=0;c<column;c++) {
                    // The cell index comes from GridMath for the column count and the loop
                    // position (r, c).
                    int index = GridMath.of(column).indexOf(r, c);
                    // Each cell receives the grid's row and column counts, not r and c, so getRow
                    // and getColumn return the grid dimensions.
                    cells.add(new GridCell(row, column, index));
                }
            return this;
        }

        public ArrayList<GridCell> getCells() {
            return cells;
        }
        //칸을 묶는 위치
        public ArrayList<Integer> getTileIds(int type )
        {
            // Returns a fixed list of indices for types 0 through 5. Any other type yields an
            // empty list.
            ArrayList<Integer> tiles = new ArrayList<>();
           if(type==0){
                tiles.add(1);
                tiles.add(2);
                tiles.add(3);
                tiles.add(4);
                tiles.add(5);
            }
            else if(type==1){
                tiles.add(14);
                tiles.add(15);
            }
            else if(type==2){
                tiles.add(28);
                tiles.add(29);
                tiles.add(30);
            }
            else if(type==3){
                tiles.add(44);
                tiles.add(45);
                tiles.add(46);
            }
            else if(type==4){
                tiles.add(32);
                tiles.add(33);
                tiles.add(34);
            }
            else if(type==5){
                tiles.add(19);
                tiles.add(20);
            }
            return tiles;
        }

        public int getScaledHeight(int index)
        {
            // Throws IndexOutOfBoundsException for an index outside the built cells, and
            // NullPointerException if build has not run.
            return cells.get(index).scaledHeight(scale);
        }
        public int getScaledWidth(int index)
        {
            return cells.get(index).scaledWidth(scale);
        }

        public SizeFactory.Size getCellBounds(int index) {
            // The size is built with height first and width second, both already multiplied by
            // scale.
            return SizeFactory.of(cells.get(index).scaledHeight(scale),
                    cells.get(index).scaledWidth(scale)).build();
        }
    }


    public static class GridCell
    {
        int row,column,width,height,value;
        public GridCell(int row,int column,int value)
        {
            this.row = row;
            this.column = column;
            this.value = value;
            // Width and height are fixed at construction, so a cell of width 2 gives
            // scaledWidth(3) = 6.
            width = GridMath.of(column).widthOf(value);
            height = GridMath.of(column).heightOf(value);
        }
        public int getColumn() {
            return column;
        }
        public int getValue() {
            return value;
        }
        public int getRow() {
            return row;
        }

        public int scaledHeight(int scale)
        {
            return height*scale;
        }
        public int scaledWidth(int scale)
        {
            return width*scale;
        }
    }
}
