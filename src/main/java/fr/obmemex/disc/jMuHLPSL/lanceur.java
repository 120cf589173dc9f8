/*
 * Starts the graphical interface by building the main window, sizing it to its contents with pack,
 * then showing it.
 */
package fr.obmemex.disc.jMuHLPSL;

import fr.obmemex.disc.jMuHLPSL.gui.UserInterface;

/**
 * Teste l'interface utilisateur
 * <P>
 * fr.obmemex.disc.jMuHLPSL.lanceur.java
 */
public class lanceur {
    
    public static void main(String[] args) {
        UserInterface frame = new UserInterface();
        frame.pack();
        frame.setVisible(true);
    }
    
}
