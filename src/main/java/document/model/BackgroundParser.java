/*
 * Reads a background element from the shared reader in ParseContext. Its attributes give an
 * optional color and theme color, shade and tint values. Its child elements then yield a BlockNode
 * from a background fill, an AlternateContent Choice/Fallback pair, or a drawing. The result, or
 * an empty type-1 block, becomes the document's current node and takes the collected values as
 * numbered properties. readPictureElement recurses for AlternateContent branches, and each call
 * consumes the elements it reads.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ByteState;
import app.io.NameIndex;
import app.io.StringUtils;

/**
 * 背景解析器
 */
// 模块: 文档模型 | 类型: 节点
// 职责: 处理OOXML背景颜色属性信息
public abstract class BackgroundParser {

    /**
     * Array positions are the switch labels in both methods: 0–3 are background attributes, 4–6
     * are child elements, 7–8 are AlternateContent branches and 9 is the Choice attribute, so
     * reordering the array changes which branch runs.
     */
    public static final NameIndex PICT_TAG_NAMES = new NameIndex(new String[]{"color", "themeColor", "themeShade", "themeTint", "background",
            "AlternateContent", "drawing", "Choice", "Fallback", "Requires"});

    /**
     * Expects the reader on the background element, so nextElement(true) walks its attributes
     * through reader.owner; values wait in locals until the block exists, and a repeated attribute
     * keeps its last value.
     */
    public static void readBackgroundProperties(ParseContext parseContext) {
        TextLayoutPlane reader = parseContext.reader;
        ByteState color = null;
        String themeColor = null;
        String themeShade = null;
        String themeTint = null;

        while (reader.nextElement(true)) {
            AttributeToken attribute = reader.owner;
            String name = attribute.getName();
            switch (PICT_TAG_NAMES.indexOf(name)) {
                case 0:
                    color = ColorUtil.parse(attribute.getValue());
                    // A color equal to ByteState.DEFAULT is dropped, so property 385 is set only
                    // for a non-default color.
                    if (ByteState.isSame(color, ByteState.DEFAULT)) {
                        color = null;
                    }
                    break;
                case 1:
                    themeColor = attribute.getValue();
                    break;
                case 2:
                    themeShade = attribute.getValue();
                    break;
                case 3:
                    themeTint = attribute.getValue();
                    break;
                default:
                    break;
            }
        }

        reader.skipWhitespace();
        BlockNode block = readPictureElement(parseContext);
        // With no usable child an empty type-1 block is made, so the attributes still have a node
        // to land on.
        if (block == null) {
            Document2 document = parseContext.getDocument();
            block = new BlockNode(document, 1);
        }

        parseContext.getDocument().currentNode = block;
        if (color != null) {
            block.setProperty(385, color);
        }

        if (themeColor != null) {
            block.setProperty(4147, themeColor);
        }

        if (themeShade != null) {
            block.setProperty(4148, themeShade);
        }

        if (themeTint != null) {
            block.setProperty(4149, themeTint);
        }
    }

    /**
     * Walks children until the end of the element the reader currently owns and returns the block
     * from the last child that produced one, or null if none did. Later children replace earlier
     * results.
     */
    public static BlockNode readPictureElement(ParseContext parseContext) {
        TextLayoutPlane reader = parseContext.reader;
        String elementName = reader.owner.getName();
        BlockNode block = null;

        while (reader.findNextMatch(0, elementName)) {
            String childName = reader.owner.getName();
            NameIndex names = BackgroundParser.PICT_TAG_NAMES;
            switch (names.indexOf(childName)) {
                case 4: {
                    Document2 document = parseContext.getDocument();
                    block = new BlockNode(document, 1);
                    FillReader.read(block, parseContext);
                    break;
                }
                case 5: {
                    TextLayoutPlane alternate = parseContext.reader;
                    block = null;
                    BlockNode choiceBlock = null;

                    // Only Choice and Fallback children are handled and any other child is skipped
                    // whole; the last Fallback read sets block and the last Choice decides
                    // choiceBlock.
                    while (alternate.findNextMatch(0, "AlternateContent")) {
                        AttributeToken token = alternate.owner;
                        int branch = names.indexOf(token.getName());
                        if (branch != 7) {
                            if (branch != 8) {
                                token.getName();
                                alternate.skipToEnd();
                                continue;
                            }

                            block = readPictureElement(parseContext);
                            continue;
                        }

                        FallbackInfo fallbackInfo = new FallbackInfo();
                        TextLayoutPlane choiceReader = parseContext.reader;
                        boolean supported = false;

                        // Only a non-empty Requires whose resolved name passes isSpecialElement
                        // marks the Choice supported; the raw value goes into fallbackInfo.name.
                        while (choiceReader.nextElement(true)) {
                            AttributeToken attribute = choiceReader.owner;
                            if (names.indexOf(attribute.getName()) != 9) {
                                attribute.getName();
                                continue;
                            }

                            String requires = attribute.getValue();
                            if (StringUtils.isNotEmpty(requires) && XmlContentParser.isSpecialElement(attribute.resolve(requires))) {
                                fallbackInfo.name = requires;
                                supported = true;
                            }
                        }

                        choiceReader.skipWhitespace();
                        // A supported Choice yields its content block, or an empty type-1 block,
                        // tagged with the FallbackInfo under key 790; an unsupported one is
                        // skipped and clears any earlier choice result.
                        if (supported) {
                            choiceBlock = readPictureElement(parseContext);
                            if (choiceBlock == null) {
                                Document2 document = parseContext.getDocument();
                                choiceBlock = new BlockNode(document, 1);
                            }

                            choiceBlock.properties.put(790, fallbackInfo);
                            continue;
                        }

                        choiceReader.skipToElementEnd();
                        choiceBlock = null;
                    }

                    // With a Fallback, the fallback block is wrapped in a ShapeNode2 and stored as
                    // the choice's fallback. Without a Choice, a type-1 fallback stays the result
                    // through continue, and any other fallback gets an empty type-1 holder.
                    // Example: supported Choice C plus Fallback F of type 2 returns C carrying F.
                    if (block != null) {
                        if (choiceBlock == null) {
                            if (block.blockType == 1) {
                                continue;
                            }

                            Document2 document = parseContext.getDocument();
                            choiceBlock = new BlockNode(document, 1);
                            choiceBlock.properties.put(790, new FallbackInfo());
                        }

                        FallbackInfo fallbackInfo = choiceBlock.properties.getFallback();
                        Document2 document = parseContext.getDocument();
                        ParentNode shape = new ShapeNode2(document);
                        shape.appendChild(block);
                        fallbackInfo.fallback = shape;
                    } else if (choiceBlock != null) {
                        // A Choice with no Fallback drops its FallbackInfo entry.
                        choiceBlock.properties.remove(790);
                    }

                    block = choiceBlock;
                    break;
                }
                case 6: {
                    Object defaultLayout = ChartProperties.defaultLayout;
                    block = (BlockNode) parseContext.createNode();
                    parseContext.getDocument().attachNode(block, false);
                    break;
                }
                default:
                    reader.skipToElementEnd();
                    break;
            }
        }

        return block;
    }
}
