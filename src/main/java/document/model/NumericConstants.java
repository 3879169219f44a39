/*
 * Creates one shared instance in the static initializer, and callers reach it through INSTANCE.
 */
package document.model;

import java.math.BigDecimal;
import java.util.concurrent.locks.ReentrantLock;

public final  class  NumericConstants
{
	public static final NumericConstants INSTANCE;

	static
	{
		NumericConstants instance = new NumericConstants();
		BigDecimal zero = BigDecimal.ZERO;
		new ReentrantLock();
		new ReentrantLock();
		new ReentrantLock();
		new BigDecimal(100);
		new ReentrantLock();
		new ReentrantLock();
		INSTANCE = instance;
	}
}
