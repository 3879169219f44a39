package document.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.io.ByteSink;
import app.io.CalendarBase;
import app.io.ItemList;
import app.io.ListUtil;
import app.io.RawSource;
import app.io.ReaderState;
import app.io.StreamReader;
import app.io.TableWidth;
import docx.writer.FontSpec;

/**
 * Collects 512-byte FKP pages as FkpEntry items. The casts of ownerType to a list hold only for
 * the no-argument constructor; the other constructor stores the holder's class there.
 */
public abstract class BlockWriter {
  public final Serializable ownerType;

  public boolean needsBlock;
  public Object current;

  public BlockWriter() {
    this.ownerType = new ArrayList<FkpEntry>();
    this.needsBlock = true;
  }

  /**
   * Flushes the open block first, then writes each page and maps its range to its page index.
   */
  public FontSpec writeIndex(ByteSink writer) {
    flush();
    FontSpec writeAdvisor = new FontSpec(4, 3);

    for (int i = 0; i < ((ArrayList<FkpEntry>) ownerType).size(); i++) {
      FkpEntry entry = ((ArrayList<FkpEntry>) ownerType).get(i);

      // FKP pages are 512 bytes long
      int pageIdx = (int) writer.position() / 512;
      // The page index is taken before writing, so it names the page the entry starts on. Example:
      // position 1024 gives page 2.
      writer.write(entry.data, 0, entry.data.length);

      PageRange range = entry.range;
      int pageStart = range.first;
      int pageEnd = range.last;

      FkpIndex property = new FkpIndex(2);
      property.page = pageIdx;

      writeAdvisor.setCellProperty(pageStart, pageEnd, property);
    }
    return writeAdvisor;
  }

  public abstract String describe(TableWidth position, char strNo, int blockIndex);

  public abstract boolean accepts(char strNo, int blockIndex);

  public abstract ReaderState newReader();

  public abstract ContentCollector newBlock();

  public void writeRun(TableWidth position, StringBuilder strOffs, char strNo, int blockIndex, ReaderState reader, String text, int chpxFkpIdx) {}

  public BlockWriter(CalendarBase holder) {
    this.current = holder;
    this.ownerType = holder.getClass();
  }

  /**
   * Requires a current block and leaves current null.
   */
  public void flush() {
    ContentCollector block = (ContentCollector) current;
    StreamReader out = block.defaultFlags;
    out.writeInt(0, 0);

    FontSpec plcWriter = block.children;
    RawSource rawStream = block.singleFlag;
    plcWriter.writePlcfData(rawStream);
    out.writeInt(0, 511);
    rawStream.writeByte((byte) ((ArrayList<?>) plcWriter.data).size());

    // Item 0 is read unconditionally. The last page defaults to 0 when there are no items.
    int pageFirst = ((ItemList) plcWriter.items).getItem(0);
    ItemList items = (ItemList) plcWriter.items;
    int pageLast = 0;
    if (items.count > 0) {
      pageLast = items.getItem(items.count - 1);
    }

    byte[] data = out.finish();
    FkpEntry entry = new FkpEntry();
    entry.range = new PageRange(pageFirst, pageLast, 8);
    entry.data = data;

    ListUtil.add(((ArrayList<FkpEntry>) ownerType), entry);
    current = null;
  }

  public void add(int page, int pageSpan, Emittable p) {
    if (needsBlock) {
      current = newBlock();
      needsBlock = false;
    }
    // A block that rejects the entry is flushed and the entry is retried once in a fresh block.
    // Failing again means it cannot fit even in an empty block.
    if (!((ContentCollector) current).add(page, pageSpan, p)) {
      flush();
      current = newBlock();
      if (!((ContentCollector) current).add(page, pageSpan, p)) {
        throw new IllegalStateException("Cannot add PX to the FKP.");
      }
    }
  }
}
