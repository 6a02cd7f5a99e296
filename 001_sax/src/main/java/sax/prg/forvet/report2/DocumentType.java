package sax.prg.forvet.report2;

/**
 * Classe destinata a contenere i dati di un tipo dei documenti
 * presenti nell'elenco.
 */
public final class DocumentType
{
    // proprieta' locali

    private int code;

    /**
     * Crea un nuovo oggetto tipo documento.
     *
     * @param documentCode
     *            il codice del tipo documento
     */
    public DocumentType(int documentCode)
    {
        this.code = documentCode;
    }

    /**
     * Fornisce la descrizione del tipo documento.
     *
     * @return la descrizione
     */
    public final String describe()
    {
        // Any code with no matching case, such as a negative value or anything above 17, is
        // described as "???".
        String output = "???";

        if (this.code >= 0)
        {
            switch (this.code)
            {
                // These codes are stored with saved documents and used by the reports, for example
                // 8 for urine analysis and 17 for PDF. Renumbering them changes the description of
                // records already stored.
                case 0:
                    output = "COMUNICAZIONE PER SCADENZA VACCINAZIONE";
                    break;
                case 1:
                    output = "RICETTA";
                    break;
                case 2:
                    output = "LETTERA LIBERA";
                    break;
                case 3:
                    output = "CERTIFICATO DI CONSENSO INFORMATO";
                    break;
                case 4:
                    output = "CERTIFICATO DI AVVELENAMENTO";
                    break;
                case 5:
                    output = "CERTIFICATO ANTIRABBICO";
                    break;
                case 6:
                    output = "CERTIFICATO DI SANA E ROBUSTA COSTITUZIONE";
                    break;
                case 7:
                    output = "CERTIFICATO DI DECESSO";
                    break;
                case 8:
                    output = "ANALISI DELLE URINE";
                    break;
                case 9:
                    output = "ANALISI DEL SANGUE";
                    break;
                case 10:
                    output = "ANALISI GENERICA";
                    break;
                case 11:
                    output = "MODELLO 12";
                    break;
                case 12:
                    output = "DENUNCIA ISCRIZIONE ANAGRAFE CANINA";
                    break;
                case 13:
                    output = "ESAME NEUROLOGICO";
                    break;
                case 14:
                    output = "DOCUMENTO DI TESTO";
                    break;
                case 15:
                    output = "IMMAGINE/SCANSIONE";
                    break;
                case 16:
                    output = "FOGLIO ELETTRONICO";
                    break;
                case 17:
                    output = "DOCUMENTO PDF";
                    break;
            }
        }

        return output;
    }

    /**
     * Fornisce la descrizione dell'oggetto.
     *
     * @return la descrizione
     */
    @Override
    public final String toString()
    {
        // Lists that show DocumentType objects display the description instead of the code.
        return describe();
    }

    /**
     * Fornisce il codice del tipo documento.
     *
     * @return il codice tipo documento
     */
    public final int getCode()
    {
        return code;
    }
}
