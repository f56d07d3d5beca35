package net.minecraft.client.gui;

/** Stand-in for Minecraft's GuiGraphics: keeps the colour of the last fill instead of drawing. */
public class GuiGraphics {

    public float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    public float[] filledIn;

    public void setColor(float red, float green, float blue, float alpha) {
        color = new float[]{red, green, blue, alpha};
    }

    public void fill(int minX, int minY, int maxX, int maxY, int argb) {
        filledIn = color;
    }
}
