/*
 * Base for objects whose owner and number take different roles per constructor and method. As an
 * indirect PDF object it writes "n 0 obj", a body, and "endobj", recording its offset in the
 * cross-reference table. Other methods treat owner as a LongList table with objectNumber columns,
 * or as a ThreadLocal cache of objectNumber slots, and treat the number as an image-writing
 * argument. Subclasses override the hooks, whose defaults match nothing, create null, accept no
 * format, and write nothing.
 */
package document.model;

public abstract class PdfObject {
   public Object owner;
   public int objectNumber;

   /**
    * The builder counter is pre-incremented, so an index of 3 gives object 4.
    */
   public PdfObject(StyleApplier builder) {
      this.owner = builder;
      this.objectNumber = ++builder.index;
   }

   /**
    * The count is read without incrementing it.
    */
   public PdfObject(ContainerNode3 pages) {
      this.owner = pages;
      this.objectNumber = pages.extraCount;
   }

   public PdfObject(Fragment s, int objectNumber) {
      this.owner = s;
      this.objectNumber = objectNumber;
   }

   public PdfObject() {
   }

   public boolean matches(Object arg, Object arg2) {
      return false;
   }

   public Object create(Object arg) {
      return null;
   }

   public String toIndirectRef() {
      // The generation is always 0, so object 12 gives "12 0 R".
      return Integer.toString(this.objectNumber) + " 0 R";
   }

   public int getEntryCount() {
      // This is the number of rows of width objectNumber: a size of 12 with width 4 gives 3.
      return ((app.io.LongList)this.owner).size / this.objectNumber;
   }

   // Per-thread most-recently-used cache; a hit or a new entry is moved to the front.
   public Object lookup(Object param) {
      // The first call on a thread only creates the array, so it always misses. The size must be
      // at least one, since a miss writes the last slot. For example, with [A,B,C], a hit on C
      // gives [C,A,B], and a miss that creates D gives [D,A,B], dropping C.
      Object r = null;
      ThreadLocal threadCache = (ThreadLocal)this.owner;
      Object[] cached = (Object[])threadCache.get();
      if (cached == null) {
         cached = new Object[this.objectNumber];
         threadCache.set(cached);
      } else {
         for (int i = 0; i < cached.length; ++i) {
            Object p = cached[i];
            if (p != null && this.matches(p, param)) {
               r = p;
               if (i > 0) {
                  Object pref = cached[i];
                  for (; i > 0; --i) {
                     cached[i] = cached[i - 1];
                  }

                  cached[0] = pref;
               }
               break;
            }
         }

         if (r != null) {
            return r;
         }
      }

      r = this.create(param);
      int i = cached.length - 1;
      cached[i] = r;
      Object pref = cached[i];

      for (; i > 0; --i) {
         cached[i] = cached[i - 1];
      }

      cached[0] = pref;
      return r;
   }

   /**
    * Saves in the reader's own format when accepted, in format 6 when the source is 9 and 6 is
    * accepted, and otherwise writes with objectNumber as the argument.
    */
   public byte[] filterBytes(app.io.ImageData reader) {
      app.io.StreamReader stream = new app.io.StreamReader(0);
      if (this.accepts(reader.format)) {
         reader.save(reader.format, stream);
      } else if (reader.format == 9 && this.accepts(6)) {
         reader.save(6, stream);
      } else {
         reader.write(stream, this.objectNumber);
         if (reader.format != 0) {
            app.io.ImageFormats.check(reader.format);
         }
      }

      return app.io.StringUtils.toBytes(stream);
   }

   /**
    * Any failure is logged as a warning and the original bytes are returned unchanged.
    */
   public byte[] cropImage(byte[] data, app.io.CropFilter filter) {
      try {
         if (filter != null && filter.isEnabled()) {
            app.io.ImageData stream = filter.apply(data);

            try {
               data = this.filterBytes(stream);
            } finally {
               stream.dispose();
            }
         }
      } catch (Exception ex) {
         app.io.StringUtils.warn("Image cannot be cropped because: {0}", ex.getMessage());
      }

      return data;
   }

   /**
    * The flat index is row times width plus column: width 4, entry 2, token 1 writes slot 9.
    */
   public void setEntry(int entryNumber, int token, long xrefEntry) {
      ((app.io.LongList)this.owner).set(this.objectNumber * entryNumber + token, xrefEntry);
   }

   public void writeObject(app.io.PdfWriter writer) {
      int number = this.objectNumber;
      // The offset is taken before the header is written, so the entry points at "n 0 obj".
      int offset = writer.output.position();
      // record the object's byte offset in the cross-reference table
      app.io.XrefTable xref = (app.io.XrefTable)writer.xref;
      app.io.XrefEntry entry = new app.io.XrefEntry(1, offset, 0);
      ((app.io.XrefMap)xref.entries).put(number, entry);
      writer.writeFormatted("{0} 0 obj", Integer.toString(this.objectNumber));
      this.writeBody(writer);
      writer.write("\r\n");
      writer.write("endobj");
      writer.write("\r\n");
      // Extra output comes after endobj, outside this object.
      this.writeExtra(writer);
   }

   public void writeBody(app.io.PdfWriter handle) {
   }

   public void writeExtra(app.io.PdfWriter cmp) {
   }

   public void reset() {
   }

   public boolean isComplete(byte[] data) {
      int n = app.io.ImageProbe.detectFormat(data);
      return this.accepts(n);
   }

   /**
    * Unaccepted bytes are re-encoded once, and the result is returned without checking it again.
    * If re-encoding throws, the fallback bytes replace the data and are checked again.
    */
   public byte[] repairBytes(byte[] data) {
      while (!this.isComplete(data)) {
         try {
            app.io.ImageData stream = new app.io.ImageData(data, null);

            try {
               data = this.filterBytes(stream);
            } finally {
               stream.dispose();
            }
            break;
         } catch (Exception ex) {
            data = app.io.ImageProbe.fallback();
         }
      }

      return data;
   }

   public boolean accepts(int format) {
      return false;
   }

   public long getEntry(int entryNumber, int token) {
      return ((app.io.LongList)this.owner).get(this.objectNumber * entryNumber + token);
   }

   public void addEntry(long entry) {
      app.io.LongList list = (app.io.LongList)this.owner;
      // The first add to an empty list reserves room for four rows, such as 20 slots for width 5.
      if (list.elements.length == 0) {
         list.ensureCapacity(this.objectNumber * 4);
      }

      ((app.io.LongList)this.owner).add(entry);
   }

   public boolean matchesElement(TreeNode arg) {
      return false;
   }

   public void registerChildren(app.io.ObjectRegistry registry) {
   }
}
