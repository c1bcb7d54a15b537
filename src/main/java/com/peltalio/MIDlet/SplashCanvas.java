/*
 * Paints a splash in white on black: the header image ending at the vertical midpoint, a credit
 * line, the logo and a wait message. While the header image is null, only the base paint runs.
 */
package com.peltalio.MIDlet;

import unnamed.CanvasComponent;
import unnamed.GraphicsContext;

final class SplashCanvas extends CanvasComponent {

	SplashCanvas(QuizMIDlet quizMIDlet) {
		midlet = quizMIDlet;
	}

	public final void paint(GraphicsContext canvas) {
		super.paint(canvas);
		canvas.setColor(0);
		int maxX = getWidth();
		int maxY = getHeight();
		if (QuizMIDlet.getHeaderImage(midlet) == null) {
			return;
		} else {
			// For a 240 by 320 canvas and a 200 by 60 header, x is 20 and y is 100, so the header
			// ends at row 160.
			int x = (maxX - QuizMIDlet.getHeaderImage(midlet).getWidth()) / 2;
			int y = maxY / 2 - QuizMIDlet.getHeaderImage(midlet).getHeight();
			canvas.fillRect(0, 0, maxX, maxY);
			canvas.drawImage(QuizMIDlet.getHeaderImage(midlet), x, y);
			canvas.setColor(0xffffff);
			canvas.setFont(QuizMIDlet.boldFont);
			// Both text lines use the x that centres the wait message, so the credit line is
			// aligned to it rather than centred on its own.
			int textX = (maxX - canvas.getFont().stringWidth("Please Wait..")) / 2;
			canvas.drawString("Created by:", textX, y
					+ QuizMIDlet.getHeaderImage(midlet).getHeight());
			canvas.drawImage(QuizMIDlet.getLogoImage(midlet),
					(maxX - QuizMIDlet.getLogoImage(midlet).getWidth()) / 2, y + QuizMIDlet.getHeaderImage(midlet).getHeight()
					+ 5 + canvas.getFont().getHeight());
			// Placed one font height past the logo's bottom edge.
			canvas.drawString("Please Wait..", textX, y + QuizMIDlet.getHeaderImage(midlet).getHeight() + 5 + 2
					* canvas.getFont().getHeight() + QuizMIDlet.getLogoImage(midlet).getHeight());
			return;
		}
	}

	private QuizMIDlet midlet;
}
