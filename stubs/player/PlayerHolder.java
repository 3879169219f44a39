// Stand-in for a renamed internal of jzvd (its progress timer task): only what the glue code calls.
package player;

import cn.jzvd.Jzvd;

/**
 * The player whose progress the timer task reports.
 */
public class PlayerHolder {
    public Jzvd player;
}
