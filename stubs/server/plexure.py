"""Part of the stand-in backend (see server.py): Plexure through the DIF gateway."""
