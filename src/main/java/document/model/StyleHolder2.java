/*
 * Presents image-like data through two backing objects: a BlockNode core that holds properties,
 * and a PendingRun holder whose PropertyHolder target carries the data, name and kind. Property
 * reads and writes go to core, while data checks, raw bytes and the cached resolution go through
 * holder. getResolution reads offsets and resolution from the image bytes once and caches them on
 * the run. The static helpers convert between a 0-to-1 percentage and a stretch factor, and the
 * list levels are created on first request.
 */
package document.model;

import document.PendingRun;

import app.io.Checks;
import app.io.FormatSet;
import app.io.ImageInfo;
import app.io.ImageInfoReader;

public final  class StyleHolder2 implements PropertySource
{
	public BlockNode core;
	public PendingRun holder;

	public ListLevels ch;
	
	public static final FormatSet defaultFormats;
	static
	{
		defaultFormats = new FormatSet();
		// Registers 4106, 4107 and 4108 in defaultFormats through nested define calls, which are
		// evaluated innermost first. The final result is then added under 4109.
		int all = Iterators.IteratorSource.define(
				4108
					, defaultFormats
					, Iterators.IteratorSource.define(
						4107
							, defaultFormats
							, Iterators.IteratorSource.define(
								4106
									, defaultFormats
									, 3
									, 1), 0)
				, 2
				);
		defaultFormats.add(all, 4109);
	}

	public boolean hasImage() { return ((PropertyHolder)holder.target). hasData();}
	
	public boolean isImageOrLinked()
	{
		PendingRun run = holder;
		// True when data is loaded or the run is linked. isLinkedOnly below covers the case where
		// only the link exists.
		return ((PropertyHolder)run.target). hasData() || run.isLinked();
	}
	
	/**
	 * Whether the data is only linked and not loaded.
	 */
	public boolean isLinkedOnly()
	{
		PendingRun run = holder;
		return run.isLinked() && !((PropertyHolder)run.target). hasData();
	}


	@Override
	public FormatSet getDefaultFormats()
	{
		return defaultFormats;
	}

	@Override
	public void putProperty(int rowInd, BorderStyle2 borderStyle)
	{
		core.setProperty(rowInd, borderStyle);
	}


	// the name/description of the datatype
	public String getFormatText()
	{
		return ((PropertyHolder)holder.target).getName();
	}

	public void setRawData(byte[] data)
	{
		holder.setData(data);
	}

	public byte [] getRawData()
	{
		return ((PropertyHolder)holder.target).getData();
	}
	
	

	/**
	 * Sets the data to the specified argument.
	 * @return false if setting the data failed
	 */
	public boolean trySetRawData(byte[] data)
	{
		// Any exception from setData is caught and returned as false, whereas setRawData lets it
		// propagate.
		PendingRun run = holder;
		try
		{
			run.setData(data);
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
	}


	public void setValueText(String text)
	{
		PropertyHolder source = (PropertyHolder)holder.target;
		// Kind 2 rejects null and stores the text as property 4104 on the source node. Other kinds
		// write it to the picture descriptor and do nothing when there is no picture.
		switch (source.kind)
		{
			case 2:
				Checks.notNull(text, "value");
				source.node.setProperty(4104, text);
				break;
			default:
			{
				PictureElement picture = source.getPicture();
				if (picture == null)
					break;
				picture.getDescriptor().value = text;
				break;
			}
		}
	}


	public final PageBox getResolution()
	{
		PendingRun run = holder;
				
		// The box is built only while the run's resolution is null; after that, the cached box is
		// returned.
		if ((PageBox) run.resolution == null)
		{
			PropertyHolder source = (PropertyHolder)run.target;
			PageBox resolution;
			if (source.hasData())
			{
				ImageInfo info = ImageInfoReader.read(source.getData());
				PageBox box = new PageBox();
				box.x = info.offsetX;
				box.y = info.offsetY;
				box.dx = info.resolutionX;
				box.dy = info.resolutionY;
				resolution = box;
			}
			else
			{
				// With no data loaded, a resolution of 96 by 96 at offset 0 is used.
				PageBox box = new PageBox();
				box.x = 0;
				box.y = 0;
				box.dx = 96.0d;
				box.dy = 96.0d;
				resolution = box;
			}
			
			run.resolution = resolution;
		}
		return (PageBox) run.resolution;
	}


	@Override
	public Object getDirectProperty(int typea)
	{
		// Reads core's own property map without resolution, whereas getProperty below goes through
		// resolveProperty.
		return core.properties.get(typea);
	}

	@Override
	public Object getProperty(int typea)
	{
		return core.resolveProperty(typea);
	}
	
	/**
	 * Maps a value in [0, 1] to a factor: up to 0.5 linearly to [0, 1],
	 * above that growing without bound.
	 */
	public static double stretchPercent(double percent)
	{
		if (percent<0 || percent>1)
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: percent");
		// For example, 0.25 gives 0.5, 0.5 gives 1.0, and 0.75 gives 2.0. An input of exactly 1
		// gives Double.MAX_VALUE instead of dividing by zero.
		return (percent<=0.5)? percent*2.0 : ((percent<1)? 0.5/(1.0-percent):Double.MAX_VALUE);
	}
	
	/**
	 * Inverse of {@link #stretchPercent(double)}.
	 */
	public static double shrinkPercent (double opacity)
	{
		// Inputs up to 1 use the linear half, so 1.0 gives 0.5. Above 1, 2.0 gives 0.75, matching
		// stretchPercent(0.75).
		if (opacity<=1.0)
			return opacity/2.0;
		else return (opacity-0.5)/opacity;
	}


	public ListLevels getListLevels() {
		// Created on the first call with this object and reused on later calls.
		return (ch == null) ? (ch = new ListLevels(this)): ch;
	}
}
