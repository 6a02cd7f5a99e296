package sax.prg.forvet.ui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import sax.prg.forvet.exam.ExamRecord;
import sax.prg.forvet.exam.ExamSection;
import sax.prg.forvet.exam.ExamSummary;

/**
 * Frame for a neurological exam form. Each caption label is built on first request by its own
 * getter and kept in a field, so later calls return the same instance.
 */
public final class NeuroExamFrame extends JFrame
{

        private JLabel  breedValue           = null;

        private JLabel  cottonWoolTitleLabel = null;

        private JLabel  pupilTitleLabel = null;

        private JLabel  leftStimulusTitleLabel = null;

        private JLabel  rightStimulusTitleLabel = null;

        private JScrollPane strabismusScroll = null;

        private JPanel  nystagmusPanel = null;

        private JPanel  detailsPanel = null;

        private JTabbedPane mainTabs = null;

        private JPanel  cornealPanel = null;

        private JPanel  palpebralPanel = null;

        private JPanel  lowerPanel = null;

        private ExamSection firstSection = null;

        private ExamSection secondSection = null;

        private ExamSection thirdSection = null;

        private ExamSummary summary = null;

        private JScrollPane resultsScroll = null;

        private JLabel  statusLabel = null;

        private JScrollPane notesScroll = null;

        /**
         * Package-private, unlike the other fields, so classes in this package can read or set it
         * directly.
         */
        ExamRecord examRecord;

        private JLabel  fundusLabel;

        private JLabel  ophthalmoscopyLabel;

        private JLabel  otoscopyLabel;

        private JLabel  musclePalpationLabel;

        private JLabel  tongueLabel;

        private JLabel  neckMusclesLabel;

        private JLabel  vagusSensoryLabel;

        private JLabel  swallowingLabel;

        private JLabel  palpebralReflexLabel;

        private JLabel  cornealReflexLabel;

        private JLabel  facialNerveLabel;

        private JLabel  trigeminalMasticationLabel;

        private JLabel  trigeminalSensoryLabel;

        private JLabel  nystagmusLabel;

        private JLabel  strabismusLabel;

        private JLabel  rightStimulationLabel;

        private JLabel  leftStimulationLabel;

        private JLabel  pupilLabel;

        private JLabel  cottonWoolLabel;

        /**
         * The label fields below have no initializer and stay null until their getter runs. Read
         * them only through the getters, or a caller may get null.
         */
        private JLabel  threatReactionLabel;

        /**
         * This method initializes fundusLabel
         *
         * @return javax.swing.JLabel
         */
        private JLabel getFundusLabel()
        {
                // The null check makes this getter build the label only once. A Swing component
                // can have only one parent, so adding the returned label to a second container
                // removes it from the first.
                if ( fundusLabel == null )
                {
                        fundusLabel = new JLabel();
                        fundusLabel.setText( "Fondo Oculare" );
                        fundusLabel.setHorizontalAlignment( JLabel.CENTER );
                        // JLabel is not opaque by default, so this white background is painted
                        // only if the label is made opaque.
                        fundusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        fundusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        // The 329 x 18 preferred size is shared by every caption label in this
                        // class, so they line up as rows of equal width. Changing it here alone
                        // would make this row stand out from the rest.
                        fundusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        // A SoftBevelBorder built with all null colours derives its highlight and
                        // shadow from the label's background when it is painted.
                        fundusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return fundusLabel;
        }

        /**
         * Builds the ophthalmoscopy caption once. The text, alignment, font, size and border match
         * the other caption getters.
         */
        private JLabel getOphthalmoscopyLabel()
        {
                if ( ophthalmoscopyLabel == null )
                {
                        ophthalmoscopyLabel = new JLabel();
                        ophthalmoscopyLabel.setText( "Oftalmoscopia" );
                        ophthalmoscopyLabel.setHorizontalAlignment( JLabel.CENTER );
                        ophthalmoscopyLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        ophthalmoscopyLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        ophthalmoscopyLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        ophthalmoscopyLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return ophthalmoscopyLabel;
        }

        /**
         * Builds the otoscopy caption once, with the same styling as the other caption labels.
         */
        private JLabel getOtoscopyLabel()
        {
                if ( otoscopyLabel == null )
                {
                        otoscopyLabel = new JLabel();
                        otoscopyLabel.setText( "Otoscopia" );
                        otoscopyLabel.setHorizontalAlignment( JLabel.CENTER );
                        otoscopyLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        otoscopyLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        otoscopyLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        otoscopyLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return otoscopyLabel;
        }

        /**
         * Builds the muscle palpation caption once, with the same styling as the other caption
         * labels.
         */
        private JLabel getMusclePalpationLabel()
        {
                if ( musclePalpationLabel == null )
                {
                        musclePalpationLabel = new JLabel();
                        musclePalpationLabel.setText( "Palpazione muscolare" );
                        musclePalpationLabel.setHorizontalAlignment( JLabel.CENTER );
                        musclePalpationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        musclePalpationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        musclePalpationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        musclePalpationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return musclePalpationLabel;
        }

        /**
         * Builds the caption for the XII tongue row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getTongueLabel()
        {
                if ( tongueLabel == null )
                {
                        tongueLabel = new JLabel();
                        tongueLabel.setText( "XII Lingua" );
                        tongueLabel.setHorizontalAlignment( JLabel.CENTER );
                        tongueLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        tongueLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        tongueLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        tongueLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return tongueLabel;
        }

        /**
         * Builds the caption for the XI neck muscles row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getNeckMusclesLabel()
        {
                if ( neckMusclesLabel == null )
                {
                        neckMusclesLabel = new JLabel();
                        neckMusclesLabel.setText( "XI Muscoli del collo" );
                        neckMusclesLabel.setHorizontalAlignment( JLabel.CENTER );
                        neckMusclesLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        neckMusclesLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        neckMusclesLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        neckMusclesLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return neckMusclesLabel;
        }

        /**
         * Builds the caption for the X sensory row once. Its text is kept exactly as written in
         * the escape.
         */
        private JLabel getVagusSensoryLabel()
        {
                if ( vagusSensoryLabel == null )
                {
                        vagusSensoryLabel = new JLabel();
                        vagusSensoryLabel.setText( "X Sensibilit\u2021" );
                        vagusSensoryLabel.setHorizontalAlignment( JLabel.CENTER );
                        vagusSensoryLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        vagusSensoryLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        vagusSensoryLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        vagusSensoryLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return vagusSensoryLabel;
        }

        /**
         * Builds the caption for the IX, X swallowing row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getSwallowingLabel()
        {
                if ( swallowingLabel == null )
                {
                        swallowingLabel = new JLabel();
                        swallowingLabel.setText( "IX, X Deglutizione" );
                        swallowingLabel.setHorizontalAlignment( JLabel.CENTER );
                        swallowingLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        swallowingLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        swallowingLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        swallowingLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return swallowingLabel;
        }

        /**
         * Builds the caption for the V, VII palpebral reflex row once, with the same styling as
         * the other caption labels.
         */
        private JLabel getPalpebralReflexLabel()
        {
                if ( palpebralReflexLabel == null )
                {
                        palpebralReflexLabel = new JLabel();
                        palpebralReflexLabel.setText( "V, VII Palpebrale" );
                        palpebralReflexLabel.setHorizontalAlignment( JLabel.CENTER );
                        palpebralReflexLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        palpebralReflexLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        palpebralReflexLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        palpebralReflexLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return palpebralReflexLabel;
        }

        /**
         * Builds the caption for the V, VII corneal reflex row once, with the same styling as the
         * other caption labels.
         */
        private JLabel getCornealReflexLabel()
        {
                if ( cornealReflexLabel == null )
                {
                        cornealReflexLabel = new JLabel();
                        cornealReflexLabel.setText( "V, VII Corneale" );
                        cornealReflexLabel.setHorizontalAlignment( JLabel.CENTER );
                        cornealReflexLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        cornealReflexLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        cornealReflexLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        cornealReflexLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return cornealReflexLabel;
        }

        /**
         * Builds the caption for the VII facial row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getFacialNerveLabel()
        {
                if ( facialNerveLabel == null )
                {
                        facialNerveLabel = new JLabel();
                        facialNerveLabel.setText( "VII Facciale" );
                        facialNerveLabel.setHorizontalAlignment( JLabel.CENTER );
                        facialNerveLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        facialNerveLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        facialNerveLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        facialNerveLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return facialNerveLabel;
        }

        /**
         * Builds the caption for the V mastication row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getTrigeminalMasticationLabel()
        {
                if ( trigeminalMasticationLabel == null )
                {
                        trigeminalMasticationLabel = new JLabel();
                        trigeminalMasticationLabel.setText( "V Masticazione" );
                        trigeminalMasticationLabel.setHorizontalAlignment( JLabel.CENTER );
                        trigeminalMasticationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        trigeminalMasticationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        trigeminalMasticationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        trigeminalMasticationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return trigeminalMasticationLabel;
        }

        /**
         * Builds the caption for the V sensory row once. Its text uses the same escape as the X
         * sensory caption.
         */
        private JLabel getTrigeminalSensoryLabel()
        {
                if ( trigeminalSensoryLabel == null )
                {
                        trigeminalSensoryLabel = new JLabel();
                        trigeminalSensoryLabel.setText( "V Sensibilit\u2021" );
                        trigeminalSensoryLabel.setHorizontalAlignment( JLabel.CENTER );
                        trigeminalSensoryLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        trigeminalSensoryLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        trigeminalSensoryLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        trigeminalSensoryLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return trigeminalSensoryLabel;
        }

        /**
         * Builds the nystagmus caption once. It is separate from nystagmusPanel, which is declared
         * above without a getter here.
         */
        private JLabel getNystagmusLabel()
        {
                if ( nystagmusLabel == null )
                {
                        nystagmusLabel = new JLabel();
                        nystagmusLabel.setText( "Nistagmo" );
                        nystagmusLabel.setHorizontalAlignment( JLabel.CENTER );
                        nystagmusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        nystagmusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        nystagmusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        nystagmusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return nystagmusLabel;
        }

        /**
         * Builds the strabismus caption once. It is separate from strabismusScroll, which is
         * declared above.
         */
        private JLabel getStrabismusLabel()
        {
                if ( strabismusLabel == null )
                {
                        strabismusLabel = new JLabel();
                        strabismusLabel.setText( "Strabismo" );
                        strabismusLabel.setHorizontalAlignment( JLabel.CENTER );
                        strabismusLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        strabismusLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        strabismusLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        strabismusLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return strabismusLabel;
        }

        /**
         * Builds the right-side stimulation caption once. Keep its text and styling paired with
         * the left-side getter below.
         */
        private JLabel getRightStimulationLabel()
        {
                if ( rightStimulationLabel == null )
                {
                        rightStimulationLabel = new JLabel();
                        rightStimulationLabel.setText( "Stimolazione a destra" );
                        rightStimulationLabel.setHorizontalAlignment( JLabel.CENTER );
                        rightStimulationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        rightStimulationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        rightStimulationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        rightStimulationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return rightStimulationLabel;
        }

        /**
         * Builds the left-side stimulation caption once. Keep its text and styling paired with the
         * right-side getter above.
         */
        private JLabel getLeftStimulationLabel()
        {
                if ( leftStimulationLabel == null )
                {
                        leftStimulationLabel = new JLabel();
                        leftStimulationLabel.setText( "Stimolazione a sinistra" );
                        leftStimulationLabel.setHorizontalAlignment( JLabel.CENTER );
                        leftStimulationLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        leftStimulationLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        leftStimulationLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        leftStimulationLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return leftStimulationLabel;
        }

        /**
         * Builds the caption for the II + III pupil row once, with the same styling as the other
         * caption labels.
         */
        private JLabel getPupilLabel()
        {
                if ( pupilLabel == null )
                {
                        pupilLabel = new JLabel();
                        pupilLabel.setText( "II + III pupille" );
                        pupilLabel.setHorizontalAlignment( JLabel.CENTER );
                        pupilLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        pupilLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        pupilLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        pupilLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return pupilLabel;
        }

        /**
         * Builds the cotton wool test caption once, with the same styling as the other caption
         * labels.
         */
        private JLabel getCottonWoolLabel()
        {
                if ( cottonWoolLabel == null )
                {
                        cottonWoolLabel = new JLabel();
                        cottonWoolLabel.setText( "Batuffolo di cotone" );
                        cottonWoolLabel.setHorizontalAlignment( JLabel.CENTER );
                        cottonWoolLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        cottonWoolLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        cottonWoolLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        cottonWoolLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return cottonWoolLabel;
        }

        /**
         * Builds the threat reaction caption once, with the same styling as the other caption
         * labels.
         */
        private JLabel getThreatReactionLabel()
        {
                if ( threatReactionLabel == null )
                {
                        threatReactionLabel = new JLabel();
                        threatReactionLabel.setText( "Reazione alla minaccia" );
                        threatReactionLabel.setHorizontalAlignment( JLabel.CENTER );
                        threatReactionLabel.setBackground( new java.awt.Color( 255, 255, 255 ) );
                        threatReactionLabel.setFont( new java.awt.Font( "Tahoma", java.awt.Font.PLAIN, 12 ) );
                        threatReactionLabel.setPreferredSize( new java.awt.Dimension( 329, 18 ) );
                        threatReactionLabel.setBorder( new javax.swing.border.SoftBevelBorder(
                                        javax.swing.border.BevelBorder.LOWERED, null, null, null, null ) );
                }
                return threatReactionLabel;
        }
        
}
