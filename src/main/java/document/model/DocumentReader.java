package document.model;


import app.errors.FileFormatException;
import app.io.DataStream;
import app.io.DecryptionSettings;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.MemoryStream;
import app.io.PackagePart;
import app.io.PackageReader;
import app.io.RawSource;
import app.io.Relationship;
import app.io.RelationshipCollection;
import app.io.ResourceScope;
import app.io.SharedBytes;
import app.io.Storage;
import app.io.StringUtils;
import app.io.XmlPackageReader;
import app.io.ZipPackageReader;
import java.io.EOFException;
import java.util.ArrayList;

public final class DocumentReader extends ElementContext implements DocumentImporter {
   public final int kind;
   public Document document;
   public Flags source;
   public DocumentContainer container;
   public DataStream stream;
   public boolean inPart;

   public DocumentReader(int kind) {
      this.kind = kind;
   }

   private void importOOXML() throws FileFormatException, EOFException {
      Theme theme = new Theme();
      Document document = this.document;
      document.theme = theme;
      ImportPipeline pipeline = new ImportPipeline();
      Flags options = this.source;
      ResourceScope context = pipeline.scope = new ResourceScope(0);
      int loadFormat = document.loadFormat;
      DataStream memory = this.stream;
      switch (loadFormat) {
         case 20:
         case 21:
         case 22:
         case 23:
            pipeline.packageReader = new ZipPackageReader(memory, false, context);
            break;
         case 24:
         case 25:
         case 26:
         case 27:
            pipeline.packageReader = new XmlPackageReader(memory);
            break;
         default:
            throw new IllegalStateException(
               StringUtils.format("Unexpected LoadFormat value {0}.", new Object[]{document.loadFormat})
            );
      }

      pipeline.document = document;
      pipeline.options = options;
      document.builtInProperties.get("Bytes").value = (int)memory.getLength();
      PackageReader packageReader = pipeline.packageReader;
      PackagePart signatures = packageReader.findByRelationshipType(null, "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
      if (signatures != null) {
         for (Relationship relationship : (Iterable<Relationship>)signatures.relationships) {
            DataStream signatureStream = packageReader.findPart(signatures.getTarget(relationship)).stream;
            PartResolver resolver = new PartResolver(4, false);
            resolver.packageReader = packageReader;
            PrintTask printTask = pipeline.document.printTask;
            DigitalSignatureReader.read(signatureStream, resolver, printTask);
         }
      }

      ResourceScope scope = pipeline.scope;
      Document loadedDocument = pipeline.document;
      PackageReader reader = pipeline.packageReader;
      try {
         pipeline.run();
         ContentTypesReader.read(pipeline);
         RelationshipsReader.read(pipeline);
         PartsPreloader.read(pipeline);
         PackagePart mainPart = reader.getPart(pipeline.getMainDocument().getTargetName());
         Theme documentTheme = loadedDocument.theme;
         Flags loadOptions = pipeline.options;
         PartHandler partHandler = HandlerRegistry.partHandler;
         Object defaultReader = MainDocumentReader.defaultInstance;
         StylesHandler stylesHandler = HandlerRegistry.stylesHandler;
         SettingsHandler settingsHandler = HandlerRegistry.settingsHandler;
         FontsHandler fontsHandler = HandlerRegistry.fontsHandler;
         ListsHandler listsHandler = HandlerRegistry.listsHandler;
         MainDocumentReader mainReader = new MainDocumentReader(
            reader, mainPart, loadedDocument, loadOptions, documentTheme, fontsHandler, listsHandler, stylesHandler, settingsHandler
         );
         mainReader.read();
         DocumentPostProcessor.process(mainReader);
         RelationshipCollection packageRelationships = reader.relationships;
         CustomPartCollection customParts = loadedDocument.customParts;
         IdSet knownTypes = CustomPartsReader.knownTypes;
         for (Relationship relationship : (Iterable<Relationship>)packageRelationships) {
            String type = relationship.getType();
            if (!CustomPartsReader.knownTypes.map.containsKey(type)) {
               CustomPart part = CustomPartsReader.readPart(relationship, packageRelationships.source, reader, customParts);
               if (part != null) {
                  ListUtil.add(customParts.parts, part);
               }
            }
         }
      } finally {
         if (scope != null) {
            scope.dispose();
         }
      }
   }

   @Override
   public app.io.PackagePart getPart() {
      return null;
   }

   public app.render.PageLayout openPart(String location) {
      return null;
   }

   public Document getDocument() {
      return this.document;
   }

   public void add(Object node) {
   }

   public final boolean isEncrypted() {
      switch (this.kind) {
         case 0:
            return false;
         default:
            DocumentContainer container = this.container;
            return container != null && container.encrypted;
      }
   }

   @Override
   public final DataStream openDecryptedStream() throws FileFormatException {
      ArrayList dataSpaces = null;
      switch (this.kind) {
         case 0:
            return null;
         default:
            StateHolder file = this.container.storage;
            Storage container = file.getRoot().findStorage("\u0006DataSpaces");
            if (container != null) {
               if (container.indexOf("Version") >= 0) {
                  RawSource versionReader = new RawSource(container.getStream("Version"), 1);
                  if (!"Microsoft.Container.DataSpaces".equals(DataSpaceReader.readString(versionReader))) {
                     throw new IllegalStateException("Unexpected FeatureIdentifier.");
                  }

                  DataSpaceReader.readVersion(versionReader);
               }

               RawSource mapReader = new RawSource(container.getStream("DataSpaceMap"), 1);
               int headerLength = mapReader.readInt();
               if (headerLength != 8) {
                  throw new IllegalStateException("Unexpected header length.");
               }

               dataSpaces = new ArrayList<>();
               int numDataSpaces = mapReader.readInt();

               for (int n = 0; n < numDataSpaces; ++n) {
                  DataSpaceEntry entry = new DataSpaceEntry();
                  entry.references = new ArrayList<>();
                  mapReader.readInt();
                  int referenceCount = mapReader.readInt();

                  for (int i = 0; i < referenceCount; ++i) {
                     mapReader.readInt();
                     String streamName = DataSpaceReader.readString(mapReader);
                     entry.references.add(streamName);
                  }

                  entry.name = DataSpaceReader.readString(mapReader);
                  ListUtil.add(dataSpaces, entry);
               }
            }

            if (container == null) {
               if (!file.contains("EncryptedPackage") || !file.contains("EncryptionInfo")) {
                  throw new FileFormatException("Unknown file format.", 3);
               }
            } else {
               if (dataSpaces.size() != 1) {
                  throw new FileFormatException("Unknown file format.", 3);
               }

               DataSpaceEntry entry = (DataSpaceEntry)dataSpaces.get(0);
               if (!"StrongEncryptionDataSpace".equals(entry.name)) {
                  throw new FileFormatException("Unknown file format.", 3);
               }

               ArrayList references = entry.references;
               if (references.size() != 1 || !"EncryptedPackage".equals(references.get(0))) {
                  throw new FileFormatException("Unknown file format.", 3);
               }
            }

            if (container != null) {
               Storage dataSpaceInfo = container.getStorage("DataSpaceInfo");
               RawSource infoReader = new RawSource(dataSpaceInfo.getStream("StrongEncryptionDataSpace"), 1);
               if (infoReader.readInt() != 8) {
                  throw new IllegalStateException("Unexpected header length.");
               }

               int referenceStreamNameLength = infoReader.readInt();
               if (referenceStreamNameLength != 1) {
                  throw new IllegalStateException("Unexpected transform references.");
               }

               String[] referenceStreamName = new String[referenceStreamNameLength];

               for (int i = 0; i < referenceStreamNameLength; ++i) {
                  referenceStreamName[i] = DataSpaceReader.readString(infoReader);
               }

               if (referenceStreamNameLength != 1 || !"StrongEncryptionTransform".equals(referenceStreamName[0])) {
                  throw new IllegalStateException("Unexpected transform references.");
               }

               Storage referenceStorage = container.getStorage("TransformInfo").getStorage(referenceStreamName[0]);
               MemoryStream referenceStream = referenceStorage.findStream("\u0006Primary");
               if (referenceStream == null) {
                  referenceStream = referenceStorage.getStream("Primary");
               }

               RawSource transformReader = new RawSource(referenceStream, 1);
               transformReader.readInt();
               if (transformReader.readInt() != 1) {
                  throw new IllegalStateException("Unexpected transform type.");
               }

               DataSpaceReader.readString(transformReader);
               DataSpaceReader.readString(transformReader);
               if (StringUtils.hasBytes(transformReader, 12)) {
                  DataSpaceReader.readVersion(transformReader);
               }
            }

            MemoryStream encryptInfo = file.getRoot().getStream("EncryptionInfo");
            MemoryStream encryptedData = file.getRoot().getStream("EncryptedPackage");
            Decryptor decryptor;
            switch (new RawSource(encryptInfo, 1).readInt()) {
               case 131075:
               case 131076:
                  decryptor = new StandardDecryptor();
                  byte[] sharedBytes = SharedBytes.bytes;
                  new DecryptionSettings();
                  break;
               case 196611:
               case 196612:
                  throw new FileFormatException(
                     "The document is encrypted using the Extensible Encryption and this is not currently supported.", 3
                  );
               case 262148:
                  decryptor = new DocumentWriter();
                  break;
               default:
                  throw new IllegalStateException("Unexpected encryption version.");
            }

            encryptInfo.seek(0L);
            MemoryStream outStream = new MemoryStream(0);
            decryptor.decrypt(encryptInfo, encryptedData, outStream);
            return outStream;
      }
   }

   @Override
   public final void load() throws FileFormatException, EOFException {
      switch (this.kind) {
         case 0:
            Flags options = this.source;
            Document document = this.document;
            DataStream memory = this.stream;
            DocumentContainer abstractDocumentContainer = this.container;
            StateHolder file = null;
            boolean encryptDocument = false;
            if (abstractDocumentContainer == null) {
               file = new StateHolder(memory);
            } else {
               file = abstractDocumentContainer.storage;
               encryptDocument = abstractDocumentContainer.encrypted;
            }

            DocumentLoader loader = new DocumentLoader();
            loader.open(file, null, 0);
            loader.hasObjectPool = false;
            loader.document = document;
            Object sharedState = DocumentReadState.shared;
            loader.nextDocument = new DocumentReadState(document, loader.fib.version, loader.fib.languageId, options);
            loader.errorHandler = options;
            loader.hasObjectPool = encryptDocument;
            loader.read();
            break;
         default:
            this.importOOXML();
      }
   }
}
