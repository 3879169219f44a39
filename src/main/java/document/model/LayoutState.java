/*
 * Flags subclass holding layout options: a count limit, an enabled switch that isReady reports, an
 * embedded marker and a bookmark map.
 */
package document.model;

public final class LayoutState extends Flags
{
   public int maxCount;
   public boolean enabled;
   public boolean embedded;
   public final java.util.HashMap bookmarks = new java.util.HashMap();

   public LayoutState( Flags source )
   {
      super( source );
      maxCount = 100000;
   }

   @Override
   public final Flags copy()
   {
      // The two-argument constructor leaves maxCount at 0, so it is set here. enabled and maxCount
      // carry over, while embedded and bookmarks do not, and the copy starts with an empty map.
      LayoutState state = new LayoutState( this, 0 );
      state.maxCount = 100000;
      state.enabled = enabled;
      state.maxCount = maxCount;
      return (Flags) state;
   }

   public final java.util.HashMap getBookmarks()
   {
      return bookmarks;
   }

   public final boolean isReady()
   {
      return enabled;
   }

   public final LayoutSettings toSettings()
   {
      // mode comes from Flags; logging is always off in the returned settings.
      LayoutSettings settings = new LayoutSettings();
      settings.enabled = enabled;
      settings.mode = mode;
      settings.logging = false;
      return settings;
   }

   /**
    * Leaves maxCount at 0, unlike the Flags constructor above.
    */
   public LayoutState()
   {
   }

   public LayoutState( Flags source, int marker )
   {
      super( source );
   }
}
