// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class PictureShape extends model.Shape {
    public boolean isIconOnly() {
        return false;
    }

    public void loadImage() {
    }

    public String getHyperlink() {
        return null;
    }

    public Object getTarget() {
        return null;
    }

    public Object getScreenTip() {
        return null;
    }

    public model.PictureShape.ImageData getImageData() {
        return null;
    }

    public static class ImageData {
        public model.PictureShape.ImageData.Image image;

        public String getSourcePath() {
            return null;
        }

        public boolean isLinked() {
            return false;
        }

        public static class Image {
            public boolean hasData() {
                return false;
            }

            public Object getFormat() {
                return null;
            }
        }
    }
}
