/*
 * Modifier element describing an image to load and paint. create builds a painter node for a new
 * element, and update rewrites an existing node in place; equals and hashCode cover every
 * configurable field. The request, loader and model-equality delegate are combined into a fresh
 * ImageState on each create and update, and that state becomes the ContentNode's source. Filter
 * quality, alpha and clipping are fixed constants rather than fields, and toString reports them as
 * literal text.
 */
package unnamed;

public final class ContentPainterElement extends ModifierNodeElement {
    public final Alignment alignment;
    public final String contentDescription;
    public final ContentScale contentScale;
    public final ImageLoader imageLoader;
    public final ModelEqualityDelegate modelEqualityDelegate;
    public final PreviewHandler previewHandler;
    public final ImageRequest request;
    public final Callback transform;

    public ContentPainterElement(ImageRequest imageRequest, ImageLoader imageLoader, ModelEqualityDelegate modelEqualityDelegate, Callback callback, Alignment alignment, ContentScale contentScale, PreviewHandler previewHandler, String str) {
        this.request = imageRequest;
        this.imageLoader = imageLoader;
        this.modelEqualityDelegate = modelEqualityDelegate;
        this.transform = callback;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.previewHandler = previewHandler;
        this.contentDescription = str;
    }

    @Override
    public final ModifierNode create() {
        ImageState imageState = new ImageState(this.imageLoader, this.request, this.modelEqualityDelegate);
        ContentNode contentNode = new ContentNode(imageState);
        contentNode.transform = this.transform;
        contentNode.contentScale = this.contentScale;
        contentNode.filterQuality = 1;
        contentNode.previewHandler = this.previewHandler;
        contentNode.setSource(imageState);
        // Only a request target that is a DrawableTarget is passed on for measure callbacks; any
        // other target type becomes null.
        return new PainterModifierNode(contentNode, this.alignment, this.contentScale, this.contentDescription, this.request.target instanceof DrawableTarget ? (DrawableTarget) this.request.target : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The request is compared with equals but the image loader only by identity, so two equal
        // but distinct loaders make the elements unequal.
        if (obj instanceof ContentPainterElement) {
            ContentPainterElement other = (ContentPainterElement) obj;
            if (this.request.equals(other.request)) {
                if (this.imageLoader != other.imageLoader) {
                    return false;
                }

                if (ComposeUtils.objectsEqual(this.modelEqualityDelegate, other.modelEqualityDelegate)
                        && ComposeUtils.objectsEqual(this.transform, other.transform)
                        && ComposeUtils.objectsEqual(this.alignment, other.alignment)
                        && ComposeUtils.objectsEqual(this.contentScale, other.contentScale)
                        && Float.compare(1.0f, 1.0f) == 0
                        && ComposeUtils.objectsEqual(this.previewHandler, other.previewHandler)
                        && ComposeUtils.objectsEqual(this.contentDescription, other.contentDescription)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void update(ModifierNode node) {
        PainterModifierNode painterNode = (PainterModifierNode) node;
        // The old painter size and target are captured before the source changes, so the checks
        // below can tell whether a new measure pass is needed.
        long previousSize = painterNode.painter.getSize();
        DrawableTarget previousTarget = painterNode.onMeasureCallback;
        ImageState imageState = new ImageState(this.imageLoader, this.request, this.modelEqualityDelegate);
        ContentNode painter = painterNode.painter;
        painter.transform = this.transform;
        painter.contentScale = this.contentScale;
        painter.filterQuality = 1;
        painter.previewHandler = this.previewHandler;
        painter.setSource(imageState);
        // Compared after setSource, so the size reflects the new source.
        boolean sameSize = PackedSize.equal(previousSize, painter.getSize());

        painterNode.alignment = this.alignment;
        painterNode.onMeasureCallback = this.request.target instanceof DrawableTarget ? (DrawableTarget) this.request.target : null;
        painterNode.scale = this.contentScale;
        painterNode.alpha = 1f;
        painterNode.clipToBounds = true;
        // Only a changed description triggers this invalidation; an unchanged one leaves the node
        // as it is.
        if (!ComposeUtils.objectsEqual(painterNode.contentDescription, this.contentDescription)) {
            painterNode.contentDescription = this.contentDescription;
            Invalidator.invalidate(painterNode);
        }

        boolean sameTarget = ComposeUtils.objectsEqual(previousTarget, painterNode.onMeasureCallback);
        // A re-measure is requested when either the painter size or the DrawableTarget changed.
        // For example, a new request whose target is not a DrawableTarget turns a previous target
        // into null and forces one.
        if (!sameSize || !sameTarget) {
            Checker.invalidateMeasure(painterNode);
        }

        // Drawing is invalidated on every update, whatever the checks above found.
        Vectors.invalidateDraw(painterNode);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares. previewHandler and contentDescription may be
        // null, while the other fields are dereferenced directly and must be non-null.
        int result = this.request.hashCode() * 31;
        result = (this.imageLoader.hashCode() + result) * 31;
        result = (this.modelEqualityDelegate.hashCode() + result) * 31;
        result = LayerUtils.combineInt(1, (this.transform.hashCode() + result) * 961, 31);
        result = (this.alignment.hashCode() + result) * 31;
        result = LayerUtils.combineBoolean(LayerUtils.combineFloat(1.0f, (this.contentScale.hashCode() + result) * 31, 961), 31, true);
        PreviewHandler previewHandler = this.previewHandler;
        result = (result + (previewHandler == null ? 0 : previewHandler.hashCode())) * 31;
        String contentDescription = this.contentDescription;
        return result + (contentDescription != null ? contentDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ContentPainterElement(request=" + this.request + ", imageLoader=" + this.imageLoader + ", modelEqualityDelegate=" + this.modelEqualityDelegate + ", transform=" + this.transform + ", onState=null, filterQuality=Low, alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=1.0, colorFilter=null, clipToBounds=true, previewHandler=" + this.previewHandler + ", contentDescription=" + this.contentDescription + ")";
    }
}
