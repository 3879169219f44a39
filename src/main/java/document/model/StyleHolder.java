package document.model;

import app.io.StateFactory;

public final class StyleHolder
{
   public StateFactory styleRef;
   public Object sheet;

   public StyleHolder()
   {
   }

}
