// Stand-in for AndEngine's TexturePacker TexturePackParseException.
package org.andengine.extension.texturepack.exception;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(Throwable pThrowable) {
		super(pThrowable);
	}
}
