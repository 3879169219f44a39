/*
 * Replays a binary record stream carried by one content token type into a result sink. Other
 * tokens go to a Renderer, but only after that playback has switched forwarding on. init builds
 * one shared object graph in which a single StateReader feeds the record header (CipherHolder),
 * the id-indexed stores (StateHolder), a TableReader, a ContentContext holding graphics, clip,
 * sink and dispatcher, a ParseContext and a LineLayout, all reachable from the BookmarkTable.
 * execute needs init to have run first. For token type 70 it checks a length and signature, then
 * reads a header for each record, dispatches on its type and seeks to the record's end. getResult
 * flushes deferred output before returning the sink's record, and close releases the renderer.
 */
package app.io;

import document.model.ActionDispatcher;
import document.model.ContentContext;
import document.model.ValueHolder;

import java.util.ArrayList;

public final class ContentInterpreter extends AbstractProcessor implements Processor
{
	/**
	 * Root of the graph built by init; execute, flushPending and getResult all reach shared state
	 * through it, so it must be set before any of them run.
	 */
	public BookmarkTable bookmarks;
	/**
	 * Receives tokens other than type 70; set to null by close.
	 */
	public Renderer renderer;

	public ContentInterpreter(ValueHolder value, DocumentContext context)
	{
		super(value, context);
	}

	/**
	 * Wires every component to the same reader, stores and contexts, so that a record handled in
	 * execute sees state left by earlier records.
	 */
	@Override
	public final void init()
	{
		BookmarkTable table = new BookmarkTable();
		DocumentContext ctx = context;
		ValueHolder val = value;
		boolean draft = this.draft;

		table.value = val;

		// One reader is shared by header parsing, payload reads, the TableReader, the render
		// context and the Renderer, so all of them advance the same stream position.
		StateReader reader = new StateReader(ctx.input, 1);
		table.reader = reader;

		// Holds the header of the record being played back; its source is the shared reader, so
		// header and payload come from one stream.
		CipherHolder cipher = new CipherHolder();
		cipher.flags = new BitField();
		cipher.source = reader;
		table.cipher = cipher;

		// Id-keyed stores that records look up by id; a lookup of an unknown id yields null, and
		// every case in execute handles that.
		StateHolder state = new StateHolder();
		state.brushes = new StateFactory(0);
		state.pens = new StateFactory(0);
		state.paths = new StateFactory(0);
		state.regions = new StateFactory(0);
		state.fonts = new StateFactory(0);
		state.formats = new StateFactory(0);
		state.images = new StateFactory(0);
		table.state = state;

		table.tableReader = new TableReader(reader, table);

		// The back-reference to the table lets record cases reach the stores through content.table
		// as well as through parse.table.
		ContentContext content = new ContentContext(16, false);
		content.table = table;

		GraphicsState graphics = new GraphicsState(0);
		graphics.ctm = new Matrix2();
		graphics.prevCtm = new Matrix2();
		graphics.textMatrix = new Matrix2();
		graphics.scale = 1F;
		graphics.tables = table;
		content.graphics = graphics;

		// The clip starts as the whole page with the default rule for both clip and path.
		ClipState clip = new ClipState(0, Bounds2.fromSize(ctx.pageSize));
		clip.clip = ClipRule.DEFAULT;
		clip.path = ClipRule.DEFAULT;
		content.clip = clip;

		// The sink shares the clip and graphics objects given to the dispatcher, so later clip and
		// matrix changes affect what is added after them.
		ResultSink sink = new ResultSink(Bounds2.fromSize(ctx.pageSize), clip, graphics);
		content.sink = sink;

		ActionDispatcher dispatcher = new ActionDispatcher(10, false);
		dispatcher.data = new NodeStack();
		dispatcher.target = clip;
		dispatcher.extra = graphics;
		content.dispatcher = dispatcher;

		table.content = content;

		ParseContext parse = new ParseContext('\0', 12);
		parse.table = table;
		table.parse = parse;

		LineLayout layout = new LineLayout();
		layout.engine = table;

		// Used by the record cases that call loadState and getState; it is bound to the same
		// header, reader and stores.
		app.crypto.mode.FeedbackBlockCipher renderContext = new app.crypto.mode.FeedbackBlockCipher();
		renderContext.cipher = cipher;
		renderContext.previousBlock = reader;
		renderContext.register = state;
		layout.renderContext = renderContext;

		// Gathers object data that may span several records before finishing it.
		StreamDecoder cache = new StreamDecoder();
		cache.table = table;
		layout.cache = cache;

		table.layout = layout;

		// The resolution stays at 96 until a 0x4001 record replaces it.
		Resolution resolution = new Resolution(0);
		resolution.dpi = 96D;
		table.resolution = resolution;

		this.bookmarks = table;

		// The Renderer is created last and gets the same reader and draft flag, so forwarded
		// tokens read from the shared stream.
		this.renderer = new Renderer(ctx, reader, draft, val);
	}

	/**
	 * For type 70 tokens, checks the length and signature and then walks the records until the
	 * body end, a terminating record, a short stream or a dirty read-only value. Any other token
	 * is forwarded only while a previous playback has enabled forwarding.
	 */
	@Override
	public final void execute()
	{
		if (this.token.getType() == 70)
		{
			// Output left over from an earlier enabled phase is flushed first, so it lands in the
			// sink before new records add to it.
			if (((LineLayout) this.bookmarks.layout).enabled)
				this.flushPending();

			LineLayout layout = (LineLayout) this.bookmarks.layout;
			boolean ro = this.readOnly;
			boolean draft = this.draft;
			BookmarkTable table = layout.engine;
			StateReader reader = (StateReader) table.reader;

			int recLen = reader.readInt();

			// the signature is only read when the length field allows it
			if (recLen < 4 || 726027589 != reader.readInt())
				return;

			// The body end is measured from the position just after the signature.
			layout.sink = reader.stream;
			// recLen includes the 4 signature bytes; e.g. a position of 108 after the signature
			// and recLen 100 give an end of 108 + 96 = 204, clamped to the stream length.
			layout.count = (int) (layout.sink.getPosition() + recLen - 4L);
			if ((long) layout.count > layout.sink.getLength())
				layout.count = (int) layout.sink.getLength();

			// Forwarding is off at the start of each playback; only a 0x4004 record turns it back
			// on.
			layout.enabled = false;
			layout.debug = draft;

			while (layout.sink.getPosition() < layout.count)
			{
				// A read-only interpreter stops as soon as the shared value becomes dirty.
				if (((ValueHolder) table.value).dirty && ro)
					return;

				// Playback stops when fewer than 8 bytes remain for a header.
				if (layout.sink.getPosition() + 8L > layout.sink.getLength())
					return;

				CipherHolder cipher = (CipherHolder) table.cipher;
				RawSource source = cipher.source;
				// The start is captured before the header is read, so the record length covers the
				// header; e.g. start 200 and length 28 give end 228.
				long startPos = source.stream.getPosition();

				cipher.type = source.readUShort();
				cipher.flags.value = source.readUShort();
				cipher.length = source.readInt();
				cipher.dataSize = source.readInt();
				cipher.end = startPos + (long) cipher.length;

				// Without this check a length of 0 would make the seek below land back at the
				// record start and replay the same record forever.
				if (cipher.length < 8)
					return;

				TableReader tableReader = (TableReader) table.tableReader;
				ParseContext parse = (ParseContext) table.parse;
				ContentContext content = (ContentContext) table.content;
				app.crypto.mode.FeedbackBlockCipher renderContext = layout.renderContext;

				switch (cipher.type)
				{
				// Of the four ints read, only the third is kept, as the resolution used by later
				// image and scale records.
				case 0x4001: {
					reader.readInt();
					reader.readInt();
					double dpi = reader.readInt();
					((Resolution) table.resolution).dpi = dpi;
					reader.readInt();
					break; }

				// Ends playback at once, without the seek to the record end.
				case 0x4002:
					return;

				// These record types are ignored; the seek after the switch moves past their
				// payload.
				case 0x4003:
				case 0x4005:
				case 0x4006:
				case 0x4007:
				case 0x401d:
				case 0x401e:
				case 0x401f:
				case 0x4020:
				case 0x4021:
				case 0x4022:
				case 0x4023:
				case 0x4024:
				case 0x4038:
				case 0x4039:
				case 0x403a:
					break;

				// Lets later non-70 tokens reach the renderer and makes flushPending run on the
				// next playback or getResult.
				case 0x4004:
					layout.enabled = true;
					break;

				case 0x4008: {
					// object data may be split over several records
					StreamDecoder decoder = layout.cache;
					BookmarkTable owner = decoder.table;
					// Flag bit 0 marks a record that continues; bits 1–7 carry the object type and
					// bits 8–15 its id.
					boolean continued = ((CipherHolder) owner.cipher).flags.getFlag(0);
					CipherHolder objectCipher = (CipherHolder) owner.cipher;
					int objectType = objectCipher.flags.getBits(1, 7);
					int objectId = objectCipher.flags.getBits(8, 15);
					boolean pending = decoder.pending;
					RawSource src = (StateReader) owner.reader;
					// In a continuation, each record repeats a 4-byte size that is dropped, then
					// dataSize − 4 bytes are appended. finish runs once the flag clears or the
					// buffer reaches totalSize.
					if (pending)
					{
						src.readInt();
						byte[] bytes = src.readBytes(objectCipher.dataSize - 4);
						decoder.buffer.write(bytes, 0, bytes.length);
						if (continued && decoder.buffer.size() < decoder.totalSize)
							break;
						decoder.finish();
						break;
					}
					// A record that is not a continuation always starts a fresh buffer and takes a
					// new id and type.
					decoder.buffer = new GrowableBuffer(0);
					decoder.objectId = objectId;
					decoder.objectType = objectType;
					if (continued)
					{
						decoder.pending = true;
						decoder.totalSize = src.readInt();
						byte[] bytes = src.readBytes(objectCipher.dataSize - 4);
						decoder.buffer.write(bytes, 0, bytes.length);
						break;
					}
					// For a single-record object the whole payload is the object, so totalSize is
					// dataSize itself.
					byte[] bytes = src.readBytes(decoder.totalSize = objectCipher.dataSize);
					decoder.buffer.write(bytes, 0, bytes.length);
					decoder.finish();
					break; }

				case 0x4009: {
					ColorValue color = reader.readColor();
					((ResultSink) content.sink).clear(color);
					break; }

				// Cases that call loadState build with Integer.MAX_VALUE and the render context;
				// their paired cases use the depth from the flags index and a null context.
				case 0x400a: {
					renderContext.loadState();
					int count = reader.readInt();
					// Rejects negative counts and counts larger than the bytes left in the record,
					// which caps the array size before it is allocated.
					if (!fitsRecord(cipher, count))
						break;
					Bounds2[] rects = new Bounds2[count];
					for (int i = 0; i < count; ++i)
					{
						// Flag bit 1 picks the rectangle encoding passed to readRect.
						rects[i] = layout.readRect(cipher.flags.getFlag(1));
					}
					Child child = parse.buildRects(rects, Integer.MAX_VALUE, renderContext);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x400b: {
					int depth = cipher.flags.getIndex();
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					Bounds2[] rects = new Bounds2[count];
					for (int i = 0; i < count; ++i)
					{
						rects[i] = layout.readRect(cipher.flags.getFlag(1));
					}
					Child child = parse.buildRects(rects, depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x400c: {
					renderContext.loadState();
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					// Flag bits 4 and 1 pick the point encoding for the table reader; this variant
					// always builds a closed path.
					long[] points = tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1));
					HueModifier path = FloatMath.pathFromPoints(points, true);
					Child child = parse.buildPath(new Declaration(path, null), Integer.MAX_VALUE, renderContext);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x400d: {
					int depth = cipher.flags.getIndex();
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					long[] points = tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1));
					// Here flag bit 2 decides whether the path is closed.
					HueModifier path = FloatMath.pathFromPoints(points, cipher.flags.getFlag(2));
					Child child = parse.buildPath(new Declaration(path, null), depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x400e: {
					renderContext.loadState();
					Bounds2 bounds = layout.readBounds();
					HueModifier path = FloatMath.pathFromRect(bounds);
					Child child = parse.buildPath(new Declaration(path, null), Integer.MAX_VALUE, renderContext);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x400f: {
					int depth = cipher.flags.getIndex();
					Bounds2 bounds = layout.readBounds();
					HueModifier path = FloatMath.pathFromRect(bounds);
					Child child = parse.buildPath(new Declaration(path, null), depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				// Coordinates are stored as raw float bits, so each int is reinterpreted rather
				// than converted.
				case 0x4010: {
					renderContext.loadState();
					float x = Float.intBitsToFloat(reader.readInt());
					float y = Float.intBitsToFloat(reader.readInt());
					Bounds2 bounds = layout.readBounds();
					Child child = parse.buildOffset(bounds, x, y, Integer.MAX_VALUE, layout.renderContext);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4011: {
					int depth = cipher.flags.getIndex();
					float x = Float.intBitsToFloat(reader.readInt());
					float y = Float.intBitsToFloat(reader.readInt());
					Bounds2 bounds = layout.readBounds();
					Child child = parse.buildOffset(bounds, x, y, depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				// Builds a one-figure path whose only figure holds a single candidate made from
				// the bounds and offsets.
				case 0x4012: {
					int depth = cipher.flags.getIndex();
					float x = Float.intBitsToFloat(reader.readInt());
					float y = Float.intBitsToFloat(reader.readInt());
					Bounds2 bounds = layout.readBounds();
					HueModifier path = new HueModifier(0);
					FlagModifier mod = new FlagModifier(0);
					ListUtil.add(path.figures, mod);
					Candidate cand = new Candidate(bounds, x, y);
					mod.addCandidate(cand);
					Child child = parse.buildPath(new Declaration(path, null), depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4013: {
					// The region id comes from flag bits 8–15; an unknown id adds a null
					// declaration to the sink.
					int id = cipher.flags.getBits(8, 15);
					renderContext.loadState();
					PathShape shape = (PathShape) ((StateFactory) ((StateHolder) ((BookmarkTable) parse.table).state).regions).get(id);
					Declaration decl;
					if (null == shape)
						decl = null;
					else
					{
						HueModifier frag = MathUtil.pathOf(shape);
						decl = new Declaration(frag, null);
						decl.state = renderContext.getState();
					}
					((ResultSink) content.sink).add(decl);
					break; }

				// The stored path is copied so that building and styling never change the entry
				// kept in the store.
				case 0x4014: {
					renderContext.loadState();
					int id = cipher.flags.getIndex();
					HueModifier path = (HueModifier) ((StateFactory) ((StateHolder) ((BookmarkTable) parse.table).state).paths).get(id);
					Child child;
					if (null == path)
						child = null;
					else
					{
						HueModifier copy = path.copy();
						child = parse.buildPath(new Declaration(copy, null), Integer.MAX_VALUE, renderContext);
					}
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4015: {
					// Unlike its paired case, this one reads the depth from the stream and takes
					// the id from the flags index.
					int depth = reader.readInt();
					int id = cipher.flags.getIndex();
					HueModifier path = (HueModifier) ((StateFactory) ((StateHolder) ((BookmarkTable) parse.table).state).paths).get(id);
					Child child;
					if (null == path)
						child = null;
					else
					{
						HueModifier copy = path.copy();
						child = parse.buildPath(new Declaration(copy, null), depth, null);
					}
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4016: {
					// Flag bit 2 sets the style mode, which is applied only when buildCurve
					// returns a Declaration.
					int mode = cipher.flags.getFlag(2) ? 1 : 0;
					renderContext.loadState();
					float tension = Float.intBitsToFloat(reader.readInt());
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					Child child = parse.buildCurve(tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1)), tension, Integer.MAX_VALUE, renderContext);
					Declaration decl = child instanceof Declaration ? (Declaration) child : null;
					if (decl != null)
						decl.style.mode = mode;
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4017: {
					int depth = cipher.flags.getIndex();
					float tension = Float.intBitsToFloat(reader.readInt());
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					Child child = parse.buildCurve(tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1)), tension, depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4018: {
					int depth = cipher.flags.getIndex();
					float curvature = Float.intBitsToFloat(reader.readInt());
					int arcStart = reader.readInt();
					int arcEnd = reader.readInt();
					int shapeLen = reader.readInt();
					// The arc span must fit in the point list; e.g. shapeLen 5 with arcStart 2 and
					// arcEnd 3 gives 6 > 5 and the record is skipped.
					if (arcStart + arcEnd + 1 > shapeLen || !fitsRecord(cipher, shapeLen))
						break;

					long[] points = tableReader.read(shapeLen, false, cipher.flags.getFlag(1));
					HueModifier path = FloatMath.pathFromArc(points, arcStart, arcEnd, curvature);
					Child child = parse.buildPath(new Declaration(path, null), depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				case 0x4019: {
					int depth = cipher.flags.getIndex();
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					long[] points = tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1));
					HueModifier path = new HueModifier(0);
					// The points form one open figure.
					PointList list = new PointList(points, true);
					FlagModifier mod = new FlagModifier(0);
					mod.closed = false;
					mod.addPoints(list);
					ListUtil.add(path.figures, mod);
					Child child = parse.buildPath(new Declaration(path, null), depth, null);
					((ResultSink) content.sink).add(child);
					break; }

				// A record naming an unknown image is skipped whole by the seek to its end.
				case 0x401a: {
					int id = cipher.flags.getIndex();
					ImageSource image = (ImageSource) ((StateFactory) ((StateHolder) layout.engine.state).images).get(id);
					if (null == image)
						break;

					reader.readInt();
					int paintOp = reader.readInt();
					// Any paint operation outside 0–6 is treated as 0.
					switch (paintOp)
					{
					case 0: case 1: case 2: case 3: case 4: case 5: case 6:
						break;
					default:
						paintOp = 0;
					}
					Bounds2 bounds = reader.readBounds();
					Bounds2 dest = layout.readBounds();
					Bounds2 mapped = ((Resolution) ((BookmarkTable) parse.table).resolution).adjust(paintOp, bounds);

					Path2 path = new Path2();
					// The bitmap is created once and cached on the image for later records.
					if (null == image.bitmap)
						image.bitmap = image.createBitmap();
					path.setStyle(image.bitmap);
					// The matrix maps the adjusted source rectangle onto the destination bounds.
					Matrix2 newCtm = Matrix2.ofRects(mapped, dest);
					path.matrix = newCtm;
					path.path = HueModifier.fromBounds(mapped);
					((ResultSink) content.sink).add(path);
					break; }

				case 0x401b: {
					int id = cipher.flags.getIndex();
					ImageSource image = (ImageSource) ((StateFactory) ((StateHolder) layout.engine.state).images).get(id);
					if (null == image)
						break;

					reader.readInt();
					int paintOp = reader.readInt();
					switch (paintOp)
					{
					case 0: case 1: case 2: case 3: case 4: case 5: case 6:
						break;
					default:
						paintOp = 0;
					}
					Bounds2 bounds = reader.readBounds();
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;
					long[] points = tableReader.read(count, cipher.flags.getFlag(4), cipher.flags.getFlag(1));

					Bounds2 mapped = ((Resolution) ((BookmarkTable) parse.table).resolution).adjust(paintOp, bounds);
					Path2 path = new Path2();
					if (null == image.bitmap)
						image.bitmap = image.createBitmap();
					path.setStyle(image.bitmap);
					// Exactly three points are needed; any other count throws out of execute and
					// ends playback.
					if (points.length != 3)
						throw new IllegalArgumentException("Parallelogram points array should contain 3 points.");
					// Each point packs x in its low 32 bits and y in its high 32 bits.
					long p0 = points[0];
					long p1 = points[1];
					long p2 = points[2];
					// Builds an affine map taking the source rectangle to the parallelogram; e.g.
					// a source of (0,0) 10×20 with p0 (5,5), p1 (25,5) and p2 (5,45) gives dx 2,
					// dy 0, ux 0, uy 2, tx 5, ty 5.
					float dx = (Float.intBitsToFloat((int) p1) - Float.intBitsToFloat((int) p0)) / mapped.width;
					float dy = (FloatPair.highFloat(p1) - FloatPair.highFloat(p0)) / mapped.width;
					float ux = (Float.intBitsToFloat((int) p2) - Float.intBitsToFloat((int) p0)) / mapped.height;
					float uy = (FloatPair.highFloat(p2) - FloatPair.highFloat(p0)) / mapped.height;
					// The translation puts the source origin on p0 after scaling and skew.
					float tx = Float.intBitsToFloat((int) p0) - (mapped.y * ux + mapped.x * dx);
					float ty = FloatPair.highFloat(p0) - (mapped.y * uy + mapped.x * dy);
					Matrix2 newCtm = new Matrix2(dx, dy, ux, uy, tx, ty);
					path.matrix = newCtm;
					path.path = HueModifier.fromBounds(mapped);
					((ResultSink) content.sink).add(path);
					break; }

				case 0x401c: {
					layout.layoutText();
					break; }

				// Pushes a layer that captures the current and text matrices together with the
				// clip path and cache; 0x4026 pops with the same value and kind 0.
				case 0x4025: {
					int value = reader.readInt();
					ActionDispatcher disp = (ActionDispatcher) content.dispatcher;
					GraphicsState gs = (GraphicsState) disp.extra;
					MatrixPair mpair = new MatrixPair(gs.ctm, gs.textMatrix);
					ClipState target = (ClipState) disp.target;
					Matrix3 mdata = new Matrix3(17, target.path, target.cache);
					Layer layer = new Layer(value, 0, mpair, mdata);
					((NodeStack) disp.data).push(layer);
					break; }

				case 0x4026: {
					int value = reader.readInt();
					((ActionDispatcher) content.dispatcher).popState(value, 0);
					break; }

				// Pushes a container whose matrix maps the source rectangle onto the destination;
				// 0x4028 uses identity, and 0x4029 pops with kind 1.
				case 0x4027: {
					Bounds2 dest = reader.readBounds();
					Bounds2 src = reader.readBounds();
					int id = reader.readInt();
					Matrix2 m = Matrix2.ofRects(src, dest);
					((ActionDispatcher) content.dispatcher).pushContainer(id, m);
					break; }

				case 0x4028: {
					int id = reader.readInt();
					((ActionDispatcher) content.dispatcher).pushContainer(id, new Matrix2());
					break; }

				case 0x4029: {
					int id = reader.readInt();
					((ActionDispatcher) content.dispatcher).popState(id, 1);
					break; }

				// Slot numbers are those of GraphicsState.setSlot; 0x402b clears slot 1.
				case 0x402a: {
					Matrix2 m = reader.readMatrix();
					((GraphicsState) content.graphics).setSlot(4, m);
					break; }

				case 0x402b: {
					((GraphicsState) content.graphics).setSlot(1, null);
					break; }

				// chooseLineCount picks the slot that receives this record's matrix, and the
				// following transform records use it the same way.
				case 0x402c: {
					Matrix2 m = reader.readMatrix();
					int type = layout.chooseLineCount();
					((GraphicsState) content.graphics).setSlot(type, m);
					break; }

				case 0x402d: {
					int type = layout.chooseLineCount();
					float tx = Float.intBitsToFloat(reader.readInt());
					float ty = Float.intBitsToFloat(reader.readInt());
					Matrix2 m = new Matrix2();
					m.translate(tx, ty);
					((GraphicsState) content.graphics).setSlot(type, m);
					break; }

				case 0x402e: {
					int type = layout.chooseLineCount();
					float sx = Float.intBitsToFloat(reader.readInt());
					float sy = Float.intBitsToFloat(reader.readInt());
					Matrix2 m = new Matrix2();
					m.scale(sx, sy);
					((GraphicsState) content.graphics).setSlot(type, m);
					break; }

				case 0x402f: {
					int type = layout.chooseLineCount();
					float angle = Float.intBitsToFloat(reader.readInt());
					Matrix2 m = new Matrix2();
					m.rotate(angle);
					((GraphicsState) content.graphics).setSlot(type, m);
					break; }

				// The unit code comes from the low 16 bits of the flags, with values outside 0–6
				// treated as 0.
				case 0x4030: {
					int code = 0xFFFF & cipher.flags.value;
					switch (code)
					{
					case 0: case 1: case 2: case 3: case 4: case 5: case 6:
						break;
					default:
						code = 0;
					}
					float value = Float.intBitsToFloat(reader.readInt());

					GraphicsState gs = (GraphicsState) content.graphics;
					// The matrix is replaced by a fresh uniform scale, and clearing the cache
					// before update makes derived state be recomputed from it.
					gs.ctm = new Matrix2();

					Resolution res = (Resolution) gs.tables.resolution;
					float scale = (float) res.scaled(value, code);

					gs.ctm.scale(scale, scale);
					gs.scale = scale;
					gs.cached = null;
					gs.update();
					break; }

				// Resets the clip to the default rule with mode 0.
				case 0x4031: {
					ClipRule rule = ClipRule.DEFAULT;
					((ClipState) content.clip).applyClip(rule, 0);
					break; }

				// The combine mode comes from flag bits 4–7; the rectangle is mapped by the
				// current matrix before it is clipped.
				case 0x4032: {
					Bounds2 rect = reader.readBounds();
					int mode = cipher.flags.getBits(4, 7);
					Matrix2 m = ((GraphicsState) content.graphics).currentMatrix();
					HueModifier clippers = new HueModifier(0);
					FlagModifier rectClipper = FlagModifier.ofBounds(rect);
					ListUtil.add(clippers.figures, rectClipper);
					clippers.applyMatrix(m);
					PathTransform clip = new PathTransform(clippers, 1);
					((ClipState) content.clip).applyClip(clip, mode);
					break; }

				case 0x4033: {
					int id = cipher.flags.getBits(8, 15);
					int mode = cipher.flags.getBits(4, 7);
					// content.table and parse.table are the same table, so this reads the same
					// path store as the draw cases.
					HueModifier stored = (HueModifier) ((StateFactory) ((StateHolder) ((BookmarkTable) content.table).state).paths).get(id);
					if (null == stored)
						break;

					Matrix2 m = ((GraphicsState) content.graphics).currentMatrix();
					HueModifier copy = stored.copy();
					copy.applyMatrix(m);
					PathTransform clip = new PathTransform(copy, 1);
					((ClipState) content.clip).applyClip(clip, mode);
					break; }

				case 0x4034: {
					int id = cipher.flags.getBits(8, 15);
					int mode = cipher.flags.getBits(4, 7);
					// The stored region is transformed into a new shape, which leaves the store
					// unchanged.
					PathShape region = (PathShape) ((StateFactory) ((StateHolder) ((BookmarkTable) content.table).state).regions).get(id);
					if (null == region)
						break;

					Matrix2 m = ((GraphicsState) content.graphics).currentMatrix();
					PathShape transformed = region.transform(m);
					((ClipState) content.clip).applyClip(transformed, mode);
					break; }

				// The offset is mapped by the current matrix; an invalid result leaves the clip
				// unchanged, otherwise the clip path is moved, its cache cleared and the change
				// committed.
				case 0x4035: {
					float xp = Float.intBitsToFloat(reader.readInt());
					float yp = Float.intBitsToFloat(reader.readInt());
					long raw = PackedLong.pack(xp, yp);
					Matrix2 m = ((GraphicsState) content.graphics).currentMatrix();
					long p = m.apply(FloatPair.packFloats(Float.intBitsToFloat((int) raw), PackedLong.getY(raw)));
					long normalized = PackedLong.pack(Float.intBitsToFloat((int) p), FloatPair.highFloat(p));
					boolean invalid = PackedLong.isInvalid(normalized);
					ClipState clip = (ClipState) content.clip;
					if (invalid)
						break;

					PathShape shape = clip.path;
					float dx = Float.intBitsToFloat((int) normalized);
					float dy = PackedLong.getY(normalized);
					PathShape moved = shape.translate(dx, dy);
					clip.path = moved;
					clip.cache = null;
					clip.commit();
					break; }

				case 0x4036: {
					int id = cipher.flags.getIndex();
					// The drawing object is looked up in the fonts store and resolved against the
					// table to get its shape.
					XObject xObject = (XObject) ((StateFactory) ((StateHolder) table.state).fonts).get(id);
					if (null == xObject)
						break;

					ShapeRef shape = xObject.resolve(table);
					renderContext.loadState();
					// Type bit 0 means the text is read as a string, otherwise as glyph ids; bit 1
					// adds a rotation and bit 2 derives positions from advances.
					int type = reader.readInt();
					boolean hasMatrix = reader.readInt() > 0;
					int count = reader.readInt();
					if (!fitsRecord(cipher, count))
						break;

					String text;
					if ((type & 0x1) != 0)
					{
						text = reader.readString(count);
					} else
					{
						int[] gids = new int[count];
						for (int i = 0; i < count; ++i)
						{
							gids[i] = reader.readUShort();
						}
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < count; ++i)
						{
							int gid = gids[i];
							GlyphTable glyphs = shape.font.glyphs;
							// Glyph ids missing from the table map to the table's fallback entry.
							GlyphEntry entry = (GlyphEntry) glyphs.entries.get(gid);
							if (entry == null)
								entry = glyphs.fallback;
							sb.append(StringUtils.toChars(entry.code));
						}
						text = sb.toString();
					}

					// Exactly one packed position is read per count.
					long[] positions = new long[count];
					for (int i = 0; i < count; ++i)
					{
						positions[i] = reader.readLong();
					}

					Matrix2 m;
					if (hasMatrix)
					{
						m = reader.readMatrix();
					} else
					{
						m = new Matrix2();
					}

					Path2 path;
					// Text that is empty or has no content adds a null path to the sink.
					if (!StringUtils.hasText(text))
					{
						path = null;
					} else
					{
						StreamState state = renderContext.getState();

						// Rotates the matrix by 90 and shifts the positions by the shape's
						// negative offset.
						if ((type & 2) != 0)
						{
							m.rotate(90F);
							float origin = -shape.getOffset();
							Matrix2 m2 = new Matrix2(1F, 0F, 0F, 1F, origin, 0F);
							m2.transformPoints(positions, count);
						}

						// Positions are mapped through the inverse because path.matrix applies m
						// again when drawing.
						Matrix2 m2 = m.inverse();
						m2.transformPoints(positions, count);

						PointList startChars = new PointList();
						// Only positions[0] is used here, and each character starts where the
						// previous one's advance ends; e.g. a start of x 10 with advances 5 and 7
						// gives starts 10, 15 and 22.
						if ((type & 4) != 0)
						{
							// positions advance by the width of each character
							long pos = positions[0];
							String chars = text != null ? text : "";
							int index = 0;
							int code = 0;
							while (true)
							{
								boolean hasNext;
								if (index >= chars.length())
								{
									hasNext = false;
								} else
								{
									code = chars.charAt(index);
									int next = index + 1;
									if (StringUtils.isHighSurrogate((char) code) && (next < chars.length() && StringUtils.isLowSurrogate(chars.charAt(next))))
									{
										code = StringUtils.toCodePoint((char) code, chars.charAt(next));
										next = index + 2;
									}
									index = next;
									hasNext = true;
								}
								if (!hasNext)
									break;

								if (index == 0)
									throw new IllegalStateException("Enumerator has not been started.");

								startChars.add(pos);
								float advance = shape.advance(code);
								pos = FloatPair.packFloats(Float.intBitsToFloat((int) pos) + advance, FloatPair.highFloat(pos));
							}
						} else
						{
							String chars = text != null ? text : "";
							int glyph = 0;
							int index = 0;
							int code = 0;
							while (true)
							{
								boolean hasNext;
								if (index >= chars.length())
								{
									hasNext = false;
								} else
								{
									code = chars.charAt(index);
									int next = index + 1;
									if (StringUtils.isHighSurrogate((char) code) && (next < chars.length() && StringUtils.isLowSurrogate(chars.charAt(next))))
									{
										code = StringUtils.toCodePoint((char) code, chars.charAt(next));
										next = index + 2;
									}
									index = next;
									hasNext = true;
								}
								if (!hasNext)
									break;

								if (index == 0)
									throw new IllegalStateException("Enumerator has not been started.");

								// The glyph index moves by 2 for a supplementary code point, so
								// positions stay aligned with UTF-16 units; "a😀b" uses positions
								// 0, 1 and 3.
								startChars.add(positions[glyph]);
								glyph += StringUtils.isSupplementary(code) ? 2 : 1;
							}
						}

						path = new Path2();
						path.matrix = m;

						if (text == null)
							text = "";
						int charIndex = 0;
						int index = 0;
						int code = 0;
						while (true)
						{
							boolean hasNext;
							if (index >= text.length())
							{
								hasNext = false;
							} else
							{
								code = text.charAt(index);
								int next = index + 1;
								if (StringUtils.isHighSurrogate((char) code) && next < text.length() && StringUtils.isLowSurrogate(text.charAt(next)))
								{
									code = StringUtils.toCodePoint((char) code, text.charAt(next));
									next = index + 2;
								}
								index = next;
								hasNext = true;
							}
							if (!hasNext)
								break;

							if (index == 0)
								throw new IllegalStateException("Enumerator has not been started.");

							// One Invoke is added per code point, taking starts from startChars in
							// the same order they were added.
							long start = startChars.get(charIndex);
							String ch = StringUtils.toChars(code);
							Child invoke = new Invoke(shape, state, start, ch);
							invoke.owner = path;
							ListUtil.add(path.children, invoke);
							charIndex++;
						}
					}

					((ResultSink) content.sink).add(path);
					break; }

				default:
					break;
				}

				// skip to the end of the record whatever was consumed
				cipher.source.stream.seek(cipher.end);
			}

			// Type 70 tokens are never forwarded to the renderer.
			return;
		}

		// Other tokens reach the renderer only after a playback has seen a 0x4004 record.
		if (!((LineLayout) this.bookmarks.layout).enabled)
			return;

		Renderer renderer = this.renderer;
		int opCode = this.token.getType();
		renderer.onOperator(opCode);
	}

	/**
	 * Checks a count against the bytes left before the record end; e.g. end 300 and position 260
	 * allow counts 0–40.
	 */
	private static boolean fitsRecord(CipherHolder cipher, int count)
	{
		return count >= 0 && count <= cipher.end - cipher.source.stream.getPosition();
	}

	/**
	 * Moves the renderer's pending child into the sink's record and clears the sink's pending
	 * field, then performs every deferred action in list order.
	 */
	public final void flushPending()
	{
		ResultSink sink = (ResultSink) ((ContentContext) this.bookmarks.content).sink;
		Child pending = ((DrawingContext) this.renderer.drawing).state.current.pending;

		if (pending != null)
		{
			sink.pending = null;
			LayoutRecord record = sink.record;
			pending.owner = record;
			ListUtil.add(record.children, pending);
		}

		ArrayList actions = ((DrawingContext) this.renderer.drawing).state.actions;
		int n = actions.size();
		for (int i = 0; i < n; ++i)
		{
			Object action = actions.get(i);
			((DeferredAction) action).perform();
		}
	}

	/**
	 * Flushes first when forwarding is on, so deferred renderer output is part of the returned
	 * record.
	 */
	@Override
	public final Path2 getResult()
	{
		if (((LineLayout) this.bookmarks.layout).enabled)
			this.flushPending();

		BookmarkTable table = this.bookmarks;
		ContentContext content = (ContentContext) table.content;
		ResultSink sink = (ResultSink) content.sink;
		Path2 result = sink.record;

		return result;
	}

	/**
	 * Calling this a second time does nothing, because the renderer field is set to null after
	 * disposal.
	 */
	@Override
	public final void close()
	{
		if (this.renderer != null)
		{
			this.renderer.dispose();
			this.renderer = null;
		}
	}
}
