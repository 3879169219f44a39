/*
 * Maps each single-bit flag value to a 32-bit feature tag code, filled once in the static block.
 * The keys run from 1 through 0x80000, one entry per bit, for twenty entries in all. The shared
 * registry field is created alongside the table but is not filled here.
 */
package document.model;

import java.util.HashMap;

public abstract class FlagCodeTable
{
	public static final HashMap<Integer, Integer>	flagCodes	= new HashMap<Integer, Integer>();
	public static final FlagRegistry				registry	= new FlagRegistry();

	// 标志位对应的 OpenType 特性标签 'ss01' 至 'ss20'
	static
	{

		// Keys double each step, so a set of flags can be tested bit by bit against this map.
		var list = flagCodes;
		list.put(1, 0x73733031);
		list.put(2, 0x73733032);
		list.put(4, 0x73733033);
		list.put(8, 0x73733034);
		list.put(16, 0x73733035);
		list.put(32, 0x73733036);
		list.put(64, 0x73733037);
		list.put(128, 0x73733038);
		list.put(256, 0x73733039);
		list.put(512, 0x73733130);
		list.put(1024, 0x73733131);
		list.put(2048, 0x73733132);
		list.put(0x1000, 0x73733133);
		list.put(0x2000, 0x73733134);
		list.put(0x4000, 0x73733135);
		list.put(0x8000, 0x73733136);
		list.put(0x10000, 0x73733137);
		list.put(0x20000, 0x73733138);
		list.put(0x40000, 0x73733139);
		list.put(0x80000, 0x73733230);
	}
}
