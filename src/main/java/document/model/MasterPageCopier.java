/*
 * Copies one child entry of a source style node into a target that has no entry at the same index.
 */
package document.model;

import app.io.NameIndex;

public abstract class MasterPageCopier
{
   public static final NameIndex pageStyleNames;

   public static void copyMasterEntry( StyleReference target, StyleReference source, int index )
   {
      LayoutNodeBase entry = source.styleNode.getChildren().getAt( index );
      if ( entry != null )
      {
         if ( target.styleNode.getChildren().getAt( index ) == null )
         {
             // The copy goes to the end of the target's children through add, whatever the index.
             LayoutNodeBase copy = entry.copy( true );
             target.styleNode.getChildren().add( copy );
         }
      }
   }

   static
   {
      pageStyleNames = new NameIndex( new String[]{"master-page", "handout-master", "layer-set"} );
   }
}
