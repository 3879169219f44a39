/*
 * Chooses an id for a page side from values read out of settings and layout at construction.
 * getPageId picks one of four stored ids by side index 0 to 3, swapping pairs when isFirstPageOnly
 * or isSingleSided holds. It then adds resolveId, which returns defaultId when the index matches
 * the side the multiple-page setup selects, and 0 otherwise. setupMode must lie in 0 to 4, since
 * resolveId, isFirstPageOnly and isSingleSided all throw for other values.
 */
package document.model;

public final class PageNumbering
{
    public boolean sameSide;
    public boolean facingPages;
    public int     sideIndex;
    public int     firstEvenId;
    public int     firstOddId;
    public int     evenPageId;
    public int     oddPageId;
    
    public int     defaultId;
    public int     setupMode;
    public boolean titlePage;
    
    public PageNumbering(Settings p_settings, StyleRoot p_layout, int p_index)
    {
        // Each settings value is cast and unboxed directly, so every key read here must hold a
        // non-null value of the cast type.
        this.firstEvenId = ((Integer)p_settings.get(2280)).intValue();
        this.firstOddId = ((Integer)p_settings.get(2290)).intValue();
        // The even and odd page ids are stored as absolute values, while the first-page ids and
        // the default keep their sign.
        this.evenPageId = Math.abs(((Integer)p_settings.get(2300)).intValue());
        this.oddPageId = Math.abs(((Integer)p_settings.get(2310)).intValue());
        this.defaultId = ((Integer)p_settings.get(2312)).intValue();
        this.setupMode = p_layout.multiplePageSetup;
        this.titlePage = p_layout.titlePage;
        this.sideIndex = ((Integer)p_settings.get(2210)).intValue();
        // sameSide records whether the index passed in equals the side stored in settings.
        this.sameSide = this.sideIndex == p_index;
        this.facingPages = p_layout.facingPages;
        this.mirrored = ((Boolean)p_settings.get(2410)).booleanValue();
    }
    
    public PageNumbering() { }
    
    public boolean mirrored;
    
    public final int resolveId(int p_index, int p_counter, boolean p_even)
    {
        final int side = this.sideIndex;
        boolean facing = this.facingPages;
        final boolean same = this.sameSide;
        final int mode = this.setupMode;
        boolean matches = true;
        // Modes 2 to 4 test the index against the configured side; modes 0 and 1 go by facing
        // pages.
        if(mode != 0 && mode != 1)
        {
            if(mode != 2 && mode != 3 && mode != 4)
            {
                throw new IllegalStateException("Unexpected multiple page setup value.");
            }
            
            if(side == 1)
            {
                // With side 1, only index 1 matches for even pages and only index 3 for odd pages.
                if(p_index != (p_even ? 1 : 3))
                {
                    matches = false;
                }
            }
            else
            {
                if(mode == 4)
                {
                    // Mode 4 swaps even and odd before the side is chosen.
                    p_even = !p_even;
                }
                
                final int evenSide = p_even ? 0 : 2;
                final boolean alternate = mode == 2 ? same && facing : !same;
                // Example: mode 3 with same true and p_even true gives evenSide 0 and alternate
                // false, so only index 0 matches; in mode 2 with same and facing true and a
                // counter of 0, index 1 and evenSide both match.
                if((!alternate || p_index != 1) && ((alternate && p_counter == 1) || p_index != evenSide))
                {
                    matches = false;
                }
            }
        }
        else
        {
            if(!same)
            {
                // When the side differs, facing is inverted, so the facing branch is taken for the
                // opposite layout setting.
                facing = !facing;
            }
            
            if(facing)
            {
                // Example: same true requires index 1; same false requires 1 when side is 2 and 3
                // for any other side.
                if(p_index != (same || side == 2 ? 1 : 3))
                {
                    matches = false;
                }
            }
            else
            {
                // Without facing, index 0 matches for even pages or when the first page does not
                // differ, and index 2 otherwise; mirroring swaps the two.
                final boolean firstDiffers = this.titlePage || mode == 1;
                boolean leftSide = p_even || !firstDiffers;
                if(this.mirrored)
                {
                    leftSide = !leftSide;
                }
                
                if(p_index != (leftSide ? 0 : 2))
                {
                    matches = false;
                }
            }
        }
        
        // A mismatch returns 0, so getPageId adds nothing to the chosen id.
        return matches ? this.defaultId : 0;
    }
    
    public final boolean isFirstPageOnly(boolean p_even)
    {
        switch(this.setupMode)
        {
            case 0:
                return false;
            
            case 1:
                return this.sameSide && !p_even;
            
            case 2:
            case 3:
                return this.sideIndex == 2 && p_even;
            
            case 4:
                return this.sideIndex == 2 && !p_even;
            
            default:
                throw new IllegalStateException("Unexpected multiple page setup value.");
        }
    }
    
    public final boolean isSingleSided()
    {
        switch(this.setupMode)
        {
            case 0:
            case 1:
                return false;
            
            case 2:
            case 3:
            case 4:
                return this.sideIndex == 1;
            
            default:
                throw new IllegalStateException("Unexpected multiple page setup value.");
        }
    }
    
    public final int getPageId(int p_index, boolean p_even)
    {
        int pageId;
        // Sides 0 and 2 swap firstOddId and firstEvenId when isFirstPageOnly holds; sides 1 and 3
        // swap the even and odd ids for even pages when single-sided.
        switch(p_index)
        {
            case 0:
                pageId = this.isFirstPageOnly(p_even) ? this.firstOddId : this.firstEvenId;
                break;
                
            case 1:
                pageId = this.isSingleSided() && p_even ? this.oddPageId : this.evenPageId;
                break;
                
            case 2:
                pageId = this.isFirstPageOnly(p_even) ? this.firstEvenId : this.firstOddId;
                break;
            
            case 3:
                pageId = this.isSingleSided() && p_even ? this.evenPageId : this.oddPageId;
                break;
            
            default:
                throw new IllegalStateException("Unexpected page side value.");
        }
        
        // The counter is passed as 0, so the counter test in resolveId is always false on this
        // path.
        return this.resolveId(p_index, 0, p_even) + pageId;
    }
}
