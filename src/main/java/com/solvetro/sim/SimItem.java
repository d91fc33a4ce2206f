/*
 * Identifies an item by world, pack and index, and reads its low and high values from the
 * PackTable for that pack at that index. The item also carries an optional name, which copy
 * carries over together with the three numbers.
 */
package com.solvetro.sim;

import com.lib.with.ctil.PackTable;
import com.lib.with.util.TextCheck;

public class SimItem
{
	int index;
	int world;
	int pack;
	String name;

	public SimItem(int world, int pack, int index)
	{
		this.world = world;
		this.pack = pack;
		this.index = index;
	}

	public int getLowValue()
	{
		return PackTable.of(pack).lowAt(index);
	}

	public SimItem copy()
	{
		SimItem item = new SimItem(world, pack, index);
		item.setName(name);
		return item;
	}

	public int getIndex()
	{
		return index;
	}

	public int getHighValue()
	{
		return PackTable.of(pack).highAt(index);
	}

	public String getName()
	{
		return name;
	}

	public boolean hasName()
	{
		return TextCheck.isSet(name);
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
