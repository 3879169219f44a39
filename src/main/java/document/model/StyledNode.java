package document.model;

public class StyledNode extends ParentNode implements AttributeHolder {

	public AnchorInfo anchorInfo;
	public ParagraphHolder ruleList;
	public DefaultProperties attributes;

	/**
	 * Creates node with default properties.
	 * 
	 * @param document
	 *            Owning document.
	 */
	public StyledNode(Document2 document) {
		this(document, new DefaultProperties());
	}

	public boolean isParentLinked() {
		// True only when this node is its parent's first child.
		return getParentItem().firstChild == this;
	}

	/** {@inheritDoc} */
	@Override
	public Object getAttribute(final int key) {
		// Locally stored values override the defaults.
		Object result = attributes.find(key);

		if (result != null) {
			return result;
		}

		return defaultValue(key);
	}

	/** {@inheritDoc} */
	@Override
	public ContentItem copyNode(final boolean deep, CloneOptions filter) {
		StyledNode self = (StyledNode) super.copyNode(deep, filter);

		// A copy gets its own attribute store and rebuilds anchor info and the rule list lazily.
		self.attributes = (DefaultProperties) this.attributes.deepCopy();

		self.anchorInfo = null;
		self.ruleList = null;

		return self;
	}

	/** {@inheritDoc} */
	@Override
	public void setAttribute(final int key, Object value) {
		// Setting key 2260 or 2270 drops any stored value for 2090.
		if (key == 2260 || key == 2270) {
			attributes.remove(2090);
		}

		// Key 2600 is stored in the document's shared properties, so it changes for every node
		// that reads it.
		if (key == 2600) {
			getDocument().styleRoot.sharedProperties.put(key, value);
		}
		else {
			attributes.put(key, value);
		}
	}

	/** {@inheritDoc} */
	@Override
	public int getNodeType() {
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public boolean canContain(final ContentItem child) {
		int kind = child.getNodeType();
		
		// Only nodes of type 3 or 4 are accepted, and only when no existing child has the same
		// kind.
		if (kind == 3 || kind == 4) {
			int referenceKind = ((TypedNode) child).kind;
			ContentItem sibling = firstChild;

			while (sibling != null) {
				if (((TypedNode) sibling).kind == referenceKind) {
					return false;
				}

				sibling = sibling.nextSibling;
			}

			return true;
		}

		return false;
	}

	/** {@inheritDoc} */
	@Override
	public int getVisitAction(final DocumentVisitor visitor) {
		visitor.visitTabs(this);
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public int getVisitValue(final DocumentVisitor visitor) {
		visitor.visitTabsEnd(this);
		return 0;
	}

	/**
	 * Ensure style list.
	 */
	public void ensureStyleList() {
		// Creates the style list on first use and appends it as a child.
		Body2 result = getStyleList();
		if (result == null) {
			result = new Body2(getDocument(), 1);
			this.appendChild(result);
		}

		result.getClass();
		CharUtils.prepare(result);
	}

	/**
	 * Get default value of attribute specified.
	 * 
	 * @param id
	 *            the id
	 * @return the default value of attribute.
	 */
	public Object defaultValue(final int id) {
		if (id == 2600) {
			return getDocument().styleRoot.sharedProperties.get(id);
		}

		return DefaultProperties.getDefaultProperty(id);
	}

	/**
	 * Gets the style list.
	 * 
	 * @return the style list.
	 */
	public Body2 getStyleList() {
		return (Body2) this.getNodeAt(3, 0, false);
	}

	/**
	 * Gets the property map, creating it on first use.
	 * 
	 * @return the property map.
	 */
	public ParagraphHolder getPropertyMap() {
		if (ruleList == null) {
			this.ruleList = new ParagraphHolder(this, 4, false, 2);
		}

		return this.ruleList;
	}

	/**
	 * Gets the anchor info, creating it on first use.
	 * 
	 * @return the anchor info.
	 */
	public AnchorInfo getAnchorInfo() {
		if (anchorInfo == null) {
			Object leaf = AnchorInfo.SHARED;
			StyleRoot declarationMap = getDocument().styleRoot;
			StyleSheet styleSheet = getDocument().styleSheet;
			ShapeHelper nodeLoader = new ShapeHelper(8, false);
			nodeLoader.target = this;

			AnchorInfo anchor = new AnchorInfo();
			anchor.owner = this;
			anchor.styleRoot = declarationMap;
			anchor.helper = nodeLoader;
			this.anchorInfo = anchor;
		}

		return this.anchorInfo;
	}

	/**
	 * Instantiates a new styled node.
	 * 
	 * @param document
	 *            the document
	 * @param properties
	 *            the properties
	 */
	public StyledNode(Document2 document, DefaultProperties properties) {
		super(document);
		this.attributes = properties;
	}
}
