/*
 * Writes mail-merge settings to one of two targets chosen by the mode given at construction. Mode
 * 0 writes attributes and recipient elements inline through a FlatXmlWriter. Any other mode writes
 * through a DocxWriterContext: paths become relationships, and recipients go into a separate
 * recipientData.xml part referenced by its relationship id. The target field must hold the writer
 * type that matches the mode before any call, or the casts throw.
 */
package document.model;

import app.ads.AdEventRouter;
import app.io.Charset;
import app.io.PathUtils;
import app.io.StringUtils;
import java.util.ArrayList;

public final class MailMergeWriter extends LayoutStep
{
    public MailMergeWriter(int p_mode) { super(); this.mode = p_mode; }
    
    @Override
    public final void writeRecipients(final MailMergeSettings p_settings)
    {
        switch(this.mode)
        {
            case 0:
            {
                // Flat mode writes recipients inline under the current element, with no separate
                // part.
                final ArrayList items = p_settings.recipients.items;
                final int count = items.size();
                
                for(int index = 0; index < count; ++index)
                {
                    final LabelItem item = (LabelItem)items.get(index);
                    ((FlatXmlWriter)this.target).startElement("w:recipientData");
                    // active is written only when false, as 0, and column and hash only when they
                    // differ from 0.
                    if(!item.active)
                    {
                        ((FlatXmlWriter)this.target).writeIntAttribute(0, "w:active");
                    }
                    
                    ((FlatXmlWriter)this.target).writeIntIfDiffers(item.column, 0, "w:column");
                    ((FlatXmlWriter)this.target).writeIntIfDiffers(item.hash, 0, "w:hash");
                    final byte[] uniqueTag = item.uniqueTag;
                    // The tag bytes are decoded to text through a code-page charset before being
                    // written.
                    if(uniqueTag != null)
                    {
                        ((FlatXmlWriter)this.target).writeAttribute("w:uniqueTag", Charset.forCodePage(1200).decode(uniqueTag));
                    }
                    
                    ((FlatXmlWriter)this.target).endElement(false);
                }
                
                return;
            }
            
            default:
            {
                // Stays null when there are no recipients, so neither the part nor the reference
                // attribute is written.
                String relationshipId = null;
                if(p_settings.recipients.items.size() != 0)
                {
                    final AdEventRouter idHolder = new AdEventRouter(null, 24);
                    final DocxWriterContext context = (DocxWriterContext)this.target;
                    final XmlWriter writer = context.createPart(context.writer.part, "recipientData.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.mailMergeRecipientData+xml", Operator2.relationshipType(47, context.session.getOptions().compliance), idHolder);
                    // The new part's relationship id is read back from idHolder.target after
                    // createPart returns.
                    relationshipId = (String)idHolder.target;
                    writer.startRoot("w:recipients");
                    final ArrayList items = p_settings.recipients.items;
                    final int count = items.size();
                    
                    for(int index = 0; index < count; ++index)
                    {
                        final LabelItem item = (LabelItem)items.get(index);
                        writer.startElement("w:recipientData");
                        // Unlike flat mode, active and column are written for every recipient, and
                        // an empty tag is skipped as well as a null one.
                        writer.writeBoolAttribute("w:active", item.active);
                        writer.writeIntAttribute(item.column, "w:column");
                        final byte[] uniqueTag = item.uniqueTag;
                        if(uniqueTag != null && uniqueTag.length > 0)
                        {
                            writer.writeAttribute("w:uniqueTag", CharUtils2.encode(uniqueTag));
                        }
                        
                        writer.endElement(false);
                    }
                    
                    // The recipient part is finished before the reference attribute goes onto the
                    // main writer.
                    writer.finish();
                }
                
                // The attribute goes on the main document writer, not on the recipient part.
                if(StringUtils.hasText(relationshipId))
                {
                    ((DocxWriterContext)this.target).writer.writeRelAttribute("w:recipientData", relationshipId);
                }
                
                return;
            }
        }
    }
    
    /**
     * Adds a relationship of type p_id pointing at p_name to the current part and writes the
     * returned id as attribute p_rel; a name without text writes nothing.
     */
    public void writeRelationshipAttr(String p_rel, String p_id, String p_name)
    {
        if(StringUtils.hasText(p_name))
        {
            final XmlWriter writer = ((DocxWriterContext)this.target).writer;
            writer.writeRelAttribute(p_rel, writer.part.relationships.add(p_id, p_name, true));
        }
    }
    
    @Override
    public final void setSource(String p_src)
    {
        switch(this.mode)
        {
            case 0:
            {
                ((FlatXmlWriter)this.target).writeAttribute("w:src", p_src);
                break;
            }
            
            default:
            {
                // Only this source path is normalised; the header source and data source are
                // passed on as given. This call and setDataSource use relationship type 45, while
                // setHeaderSource uses 46.
                this.writeRelationshipAttr("w:src", Operator2.relationshipType(45, ((DocxWriterContext)this.target).session.getOptions().compliance), PathUtils.normalize(p_src));
                break;
            }
        }
    }
    
    @Override
    public final void setHeaderSource(String p_headerSource)
    {
        switch(this.mode)
        {
            case 0:
            {
                ((FlatXmlWriter)this.target).writeAttribute("w:headerSource", p_headerSource);
                break;
            }
            
            default:
            {
                this.writeRelationshipAttr("w:headerSource", Operator2.relationshipType(46, ((DocxWriterContext)this.target).session.getOptions().compliance), p_headerSource);
                break;
            }
        }
    }
    
    @Override
    public final void setDataSource(String p_dataSource)
    {
        switch(this.mode)
        {
            case 0:
            {
                ((FlatXmlWriter)this.target).writeAttribute("w:dataSource", p_dataSource);
                break;
            }
            
            default:
            {
                this.writeRelationshipAttr("w:dataSource", Operator2.relationshipType(45, ((DocxWriterContext)this.target).session.getOptions().compliance), p_dataSource);
                break;
            }
        }
    }
    
    @Override
    public final void writeDataType(final MailMergeSettings p_settings)
    {
        switch(this.mode)
        {
            case 0:
            {
                ((FlatXmlWriter)this.target).writeAttribute("w:jdsoType", DataSourceType.toXml(p_settings.dataType, false));
                if(p_settings.hasHeader)
                {
                    ((FlatXmlWriter)this.target).writeIntAttribute(1, "w:fHdr");
                }
                
                return;
            }
            
            default:
            {
                ((DocxWriterContext)this.target).writer.writeAttribute("w:type", DataSourceType.toXml(p_settings.dataType, true));
                ((DocxWriterContext)this.target).writer.writeOnOffAttribute("w:fHdr", p_settings.hasHeader);
                return;
            }
        }
    }
    
    /**
     * 0 selects the flat writer; any other value selects the package writer.
     */
    public final int mode;
    
    /**
     * Must be a FlatXmlWriter in mode 0 and a DocxWriterContext otherwise.
     */
    public Object target;
}
