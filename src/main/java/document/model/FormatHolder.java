package document.model;

/// <summary>
/// Common class for formats that hold a property owner and frame properties.
/// </summary>
public abstract class FormatHolder extends DisplayValue implements OwnerProvider
{
	@Override
	public DisplayValue cloneWith(boolean deep, CloneOptions options)
	{
        
		FormatHolder format = (FormatHolder) super.cloneWith(deep, options);

		// The shading owner and frame properties are cloned so the copy does not share them.
		if (this.shadingProps != null)
			format.shadingProps = this.shadingProps.cloneShading();

		if (this.frameProps != null)
			format.frameProps = this.frameProps.cloneFrame();

		return format;
        
	}

	public PropertyOwner getShading()
	{
		// Created on first read, so getShading never returns null.
		if (shadingProps == null)
			shadingProps = new DefaultPropertyOwner();
		return shadingProps;
	}

	public final void setOwner(PropertyOwner value)
	{
		shadingProps = value;
	}

	@Override
	public final PropertyOwner getEffectiveOwner()
	{
		PropertyOwner owner = getShading();

		// An inherited owner is resolved through the parent element's format.
		if (getShading() instanceof InheritedPropertyOwner)
		{
			ContentItem parent = ((ElementBase) ownerElement).getParent();
			ElementBase element = parent instanceof ElementBase ? (ElementBase) parent : null;
			if (element != null && element.format instanceof OwnerProvider)
				owner = element.format.getEffectiveOwner();
			else
				owner = null;
		}

		return owner;
	}

	/// <summary>
	/// Returns true if size of the object is scaled.
	/// </summary>
	public boolean hasScaling()
	{
		// Scale mode 3 never counts as scaled; otherwise scaling below 1 on either axis counts.
		return getShading() != null &&
				getShading().getScaleMode() != 3 &&
				(getShading().getScaleX() < 1.0 || getShading().getScaleY() < 1.0);
	}

	public PropertyOwner shadingProps;
	public FrameProperties frameProps;

	public FrameProperties getFrameProps()
	{
		return frameProps;
	}
}
